/*
 * Reloads the FeedsFragment feed when the user swipes to refresh; the fragment's loadFeed does the
 * work.
 */
package com.rennenex.coolcaptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FeedsFragment fragment;

    public FeedsRefreshListener(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFeed();
    }
}
