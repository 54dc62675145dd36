/*
 * Opens category 2 through the home page's openCategory on click.
 */
package com.rennenex.coolcaptions;

public class PicksClickListener extends OpenCategoryClickListener {

    public PicksClickListener(HomePageFragment homePageFragment) {
        super(homePageFragment, 2);
    }
}
