/*
 * isLoaded is checked at each click rather than once, so an ad that loads late is still shown; the
 * show branch neither starts an activity nor finishes Splash itself.
 */
package com.rennenex.coolcaptions;

import android.content.Intent;
import android.view.View;

/**
 * Shows the interstitial when one is loaded (its listener then opens the main screen), else opens
 * the main screen at once.
 */
public class StartClickListener implements View.OnClickListener {
    private final Splash splash;

    public StartClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        if (splash.interstitialAd.isLoaded()) {
            splash.interstitialAd.show();
        } else {
            splash.startActivity(new Intent(splash, BottomNavigationActivity.class));
            // Finishing keeps Splash off the back stack.
            splash.finish();
        }
    }
}
