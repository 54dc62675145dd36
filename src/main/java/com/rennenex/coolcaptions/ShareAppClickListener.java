/*
 * Sends a plain-text ACTION_SEND intent whose only payload is LinkClickListener.STORE_PAGE,
 * started from MoreApps.
 */
package com.rennenex.coolcaptions;

import android.content.Intent;
import android.view.View;

/**
 * Shares the link to the app's store page.
 */
public class ShareAppClickListener implements View.OnClickListener {
    private final MoreApps moreApps;

    public ShareAppClickListener(MoreApps moreApps) {
        this.moreApps = moreApps;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, LinkClickListener.STORE_PAGE);
        // The chooser wraps the send intent, which then sits under Intent.EXTRA_INTENT of the
        // started intent, where HomeTest reads it.
        moreApps.startActivity(Intent.createChooser(shareIntent, "Share App"));
    }
}
