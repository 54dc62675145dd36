/*
 * Finishes BestPicksActivity once its interstitial ad has been closed.
 */
package com.rennenex.coolcaptions;

public class BestPicksInterstitialListener extends FinishOnAdClosedListener {

    public BestPicksInterstitialListener(BestPicksActivity bestPicksActivity) {
        super(bestPicksActivity);
    }
}
