/*
 * Hides the NewestCaptionActivity banner when its ad fails to load.
 */
package com.rennenex.coolcaptions;

public class NewestAdListener extends HideBannerListener {

    public NewestAdListener(NewestCaptionActivity newestCaptionActivity) {
        super(newestCaptionActivity.adView);
    }
}
