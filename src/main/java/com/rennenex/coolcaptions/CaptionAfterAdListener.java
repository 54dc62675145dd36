/*
 * Defers a caption preview until an interstitial is dismissed. It then opens the CaptionUtils copy
 * dialog with the caption fixed at construction.
 */
package com.rennenex.coolcaptions;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the caption preview once the interstitial ad shown before it is closed.
 */
public class CaptionAfterAdListener extends AdListener {
    private final Context context;
    private final String caption;

    public CaptionAfterAdListener(Context context, String caption) {
        this.context = context;
        this.caption = caption;
    }

    @Override
    public void onAdClosed() {
        CaptionUtils.showCaption(context, caption);
    }
}
