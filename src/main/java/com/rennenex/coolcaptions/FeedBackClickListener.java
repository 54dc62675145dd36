/*
 * Sends a click on FeedContentWebViewActivity through its back handling.
 */
package com.rennenex.coolcaptions;

public class FeedBackClickListener extends BackClickListener {

    public FeedBackClickListener(FeedContentWebViewActivity feedContentWebViewActivity) {
        super(feedContentWebViewActivity);
    }
}
