/*
 * Finishes NewestCaptionActivity once its interstitial ad has been closed.
 */
package com.rennenex.coolcaptions;

public class NewestInterstitialListener extends FinishOnAdClosedListener {

    public NewestInterstitialListener(NewestCaptionActivity newestCaptionActivity) {
        super(newestCaptionActivity);
    }
}
