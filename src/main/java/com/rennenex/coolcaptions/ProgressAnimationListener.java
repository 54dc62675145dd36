/*
 * Reveals the Splash Start button when the progress animation ends.
 */
package com.rennenex.coolcaptions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the Start button once the progress bar is full.
 */
public class ProgressAnimationListener extends AnimatorListenerAdapter {
    private final Splash splash;

    public ProgressAnimationListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so the button shows in that case too.
        splash.startButton.setVisibility(View.VISIBLE);
    }
}
