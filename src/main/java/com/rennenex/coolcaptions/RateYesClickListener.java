/*
 * Builds an ACTION_VIEW intent from LinkClickListener.STORE_PAGE and starts it from About before
 * finishing About, so returning from the store does not land on About again; the which argument is
 * never read.
 */
package com.rennenex.coolcaptions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page from the rating prompt and leaves About.
 */
public class RateYesClickListener implements DialogInterface.OnClickListener {
    private final About about;

    public RateYesClickListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        about.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LinkClickListener.STORE_PAGE)));
        about.finish();
    }
}
