/*
 * Hides the BestPicksActivity banner when its ad fails to load.
 */
package com.rennenex.coolcaptions;

public class BestPicksAdListener extends HideBannerListener {

    public BestPicksAdListener(BestPicksActivity bestPicksActivity) {
        super(bestPicksActivity.adView);
    }
}
