/*
 * Base listener that finishes a screen after its interstitial closes; subclasses only pick the
 * screen.
 */
package com.rennenex.coolcaptions;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the screen once its interstitial ad is closed.
 */
public class FinishOnAdClosedListener extends AdListener {
    /**
     * Package-private, so subclasses in this package can reach it.
     */
    final Activity activity;

    public FinishOnAdClosedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
