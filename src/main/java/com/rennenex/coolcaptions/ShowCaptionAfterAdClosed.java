/*
 * Passes the TopRowActivity and caption unchanged to CaptionAfterAdListener; all behaviour is in
 * that superclass.
 */
package com.rennenex.coolcaptions;

public class ShowCaptionAfterAdClosed extends CaptionAfterAdListener {

    public ShowCaptionAfterAdClosed(TopRowActivity topRowActivity, String caption) {
        super(topRowActivity, caption);
    }
}
