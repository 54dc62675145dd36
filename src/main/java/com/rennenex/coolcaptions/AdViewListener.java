/*
 * Hides the TopRowActivity banner when its ad fails to load.
 */
package com.rennenex.coolcaptions;

public class AdViewListener extends HideBannerListener {

    public AdViewListener(TopRowActivity topRowActivity) {
        super(topRowActivity.adView);
    }
}
