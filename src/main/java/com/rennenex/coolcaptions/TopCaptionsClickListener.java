/*
 * Hands the fragment and the fixed value 1 to OpenCategoryClickListener.
 */
package com.rennenex.coolcaptions;

public class TopCaptionsClickListener extends OpenCategoryClickListener {

    public TopCaptionsClickListener(HomePageFragment homePageFragment) {
        super(homePageFragment, 1);
    }
}
