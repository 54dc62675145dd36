/*
 * Passes the TopRowActivity and caption unchanged to CaptionAfterAdListener; all behaviour is in
 * that superclass.
 */
package com.rennenex.coolcaptions;

public class ShowCaptionAfterAdLoaded extends CaptionAfterAdListener {

    public ShowCaptionAfterAdLoaded(TopRowActivity topRowActivity, String caption) {
        super(topRowActivity, caption);
    }
}
