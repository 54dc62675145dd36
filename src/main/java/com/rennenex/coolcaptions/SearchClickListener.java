/*
 * Opens SearchActivity through OpenActivityClickListener, using the fragment's host activity as
 * read when this listener is constructed.
 */
package com.rennenex.coolcaptions;

public class SearchClickListener extends OpenActivityClickListener {

    public SearchClickListener(HomePageFragment homePageFragment) {
        super(homePageFragment.getActivity(), SearchActivity.class);
    }
}
