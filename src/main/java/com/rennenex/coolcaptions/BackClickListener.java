/*
 * Makes a view click act like the back key for the given screen.
 */
package com.rennenex.coolcaptions;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow, which goes through the screen's onBackPressed like the back key.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Going through onBackPressed rather than finish lets any override of it in the screen run
        // as well.
        activity.onBackPressed();
    }
}
