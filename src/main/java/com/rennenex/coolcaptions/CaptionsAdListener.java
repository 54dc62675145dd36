/*
 * Hides the CaptionsActivity banner when its ad fails to load.
 */
package com.rennenex.coolcaptions;

public class CaptionsAdListener extends HideBannerListener {

    public CaptionsAdListener(CaptionsActivity captionsActivity) {
        super(captionsActivity.adView);
    }
}
