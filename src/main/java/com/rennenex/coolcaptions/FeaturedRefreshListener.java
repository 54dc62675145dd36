/*
 * Reloads the FeaturedCaptionsFragment feed when the user swipes to refresh.
 */
package com.rennenex.coolcaptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FeaturedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FeaturedCaptionsFragment fragment;

    public FeaturedRefreshListener(FeaturedCaptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The fragment does all the loading; this only forwards the gesture.
        fragment.loadFeed();
    }
}
