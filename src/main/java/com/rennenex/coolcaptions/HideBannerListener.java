/*
 * Base listener that collapses a banner AdView after a failed load; subclasses only choose the
 * banner.
 */
package com.rennenex.coolcaptions;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Hides a banner whose ad failed to load, so it takes no room.
 */
public class HideBannerListener extends AdListener {
    private final AdView adView;

    public HideBannerListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE frees the banner's space, and nothing here shows it again.
        adView.setVisibility(View.GONE);
    }
}
