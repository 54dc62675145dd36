/*
 * Opens MoreApps from the home page. The fragment's activity is read at construction, so the
 * fragment must be attached then.
 */
package com.rennenex.coolcaptions;

public class MoreAppsClickListener extends OpenActivityClickListener {

    public MoreAppsClickListener(HomePageFragment homePageFragment) {
        super(homePageFragment.getActivity(), MoreApps.class);
    }
}
