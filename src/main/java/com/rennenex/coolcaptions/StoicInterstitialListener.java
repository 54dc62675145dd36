/*
 * Hands the Stoic activity to FinishOnAdClosedListener; no behaviour of its own.
 */
package com.rennenex.coolcaptions;

public class StoicInterstitialListener extends FinishOnAdClosedListener {

    public StoicInterstitialListener(Stoic stoic) {
        super(stoic);
    }
}
