/*
 * Hides the GeneratedCaptions banner when its ad fails to load.
 */
package com.rennenex.coolcaptions;

public class AdLoadListener extends HideBannerListener {

    public AdLoadListener(GeneratedCaptions generatedCaptions) {
        super(generatedCaptions.adView);
    }
}
