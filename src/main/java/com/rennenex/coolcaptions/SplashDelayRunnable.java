/*
 * Posting it once starts a self-rescheduling loop on the given Handler, whose only exit is Splash
 * finishing.
 */
package com.rennenex.coolcaptions;

import android.os.Handler;

/**
 * Shakes the Start button, then again every two seconds until Splash finishes.
 */
public class SplashDelayRunnable implements Runnable {
    private final Splash splash;
    private final Handler handler;

    public SplashDelayRunnable(Splash splash, Handler handler) {
        this.splash = splash;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!splash.isFinishing()) {
            splash.startButton.startAnimation(splash.shakeAnimation);
            // Reposting this same instance keeps a single chain, one shake every 2000 ms.
            handler.postDelayed(this, 2000);
        }
    }
}
