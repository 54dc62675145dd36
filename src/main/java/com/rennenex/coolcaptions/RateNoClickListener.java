/*
 * Finishes the held About activity on any click, ignoring the dialog and which-button arguments,
 * so whichever button it is attached to simply leaves About.
 */
package com.rennenex.coolcaptions;

import android.content.DialogInterface;

public class RateNoClickListener implements DialogInterface.OnClickListener {
    private final About about;

    public RateNoClickListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        about.finish();
    }
}
