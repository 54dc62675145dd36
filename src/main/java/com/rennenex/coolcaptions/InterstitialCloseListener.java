/*
 * Closes the whole generator flow after its interstitial.
 */
package com.rennenex.coolcaptions;

/**
 * Leaves both GeneratedCaptions and GenerateActivity once the interstitial is closed.
 */
public class InterstitialCloseListener extends FinishOnAdClosedListener {

    public InterstitialCloseListener(GeneratedCaptions generatedCaptions) {
        super(generatedCaptions);
    }

    @Override
    public void onAdClosed() {
        // Finishes GenerateActivity through its static instance first; super then finishes
        // GeneratedCaptions.
        GenerateActivity.getInstance().finish();
        super.onAdClosed();
    }
}
