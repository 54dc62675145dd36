/*
 * Reads Stoic's adView when constructed and hands it to HideBannerListener, so adView must already
 * be set.
 */
package com.rennenex.coolcaptions;

public class StoicAdListener extends HideBannerListener {

    public StoicAdListener(Stoic stoic) {
        super(stoic.adView);
    }
}
