/*
 * Forwards a click to HomePageFragment.openCategory with a number fixed at construction;
 * PicksClickListener, for example, passes 2.
 */
package com.rennenex.coolcaptions;

import android.view.View;

/**
 * A fixed card of the home screen, which opens its category through the host.
 */
public class OpenCategoryClickListener implements View.OnClickListener {
    private final HomePageFragment fragment;
    /**
     * Passed on unchanged; its meaning is left to openCategory.
     */
    private final int category;

    public OpenCategoryClickListener(HomePageFragment fragment, int category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        fragment.openCategory(category);
    }
}
