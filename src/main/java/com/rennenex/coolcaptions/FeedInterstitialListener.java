/*
 * Finishes FeedContentWebViewActivity once its interstitial ad has been closed.
 */
package com.rennenex.coolcaptions;

public class FeedInterstitialListener extends FinishOnAdClosedListener {

    public FeedInterstitialListener(FeedContentWebViewActivity feedContentWebViewActivity) {
        super(feedContentWebViewActivity);
    }
}
