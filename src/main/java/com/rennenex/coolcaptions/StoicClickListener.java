/*
 * Hands the fragment and the fixed value 3 to OpenCategoryClickListener.
 */
package com.rennenex.coolcaptions;

public class StoicClickListener extends OpenCategoryClickListener {

    public StoicClickListener(HomePageFragment homePageFragment) {
        super(homePageFragment, 3);
    }
}
