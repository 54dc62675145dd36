/*
 * Opens the shared store page, using the home fragment's activity as context.
 */
package com.rennenex.coolcaptions;

public class RateClickListener extends LinkClickListener {

    public RateClickListener(HomePageFragment homePageFragment) {
        super(homePageFragment.getActivity(), STORE_PAGE);
    }
}
