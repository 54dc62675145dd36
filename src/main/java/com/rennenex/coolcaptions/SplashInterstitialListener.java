/*
 * Only onAdClosed is overridden; it starts BottomNavigationActivity from Splash and then finishes
 * Splash, the same two steps StartClickListener takes when no ad is loaded.
 */
package com.rennenex.coolcaptions;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the main screen once the interstitial shown by Start is closed.
 */
public class SplashInterstitialListener extends AdListener {
    private final Splash splash;

    public SplashInterstitialListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        splash.startActivity(new Intent(splash, BottomNavigationActivity.class));
        splash.finish();
    }
}
