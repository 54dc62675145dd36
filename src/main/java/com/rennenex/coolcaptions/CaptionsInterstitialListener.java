/*
 * Finishes CaptionsActivity once its interstitial ad has been closed.
 */
package com.rennenex.coolcaptions;

public class CaptionsInterstitialListener extends FinishOnAdClosedListener {

    public CaptionsInterstitialListener(CaptionsActivity captionsActivity) {
        super(captionsActivity);
    }
}
