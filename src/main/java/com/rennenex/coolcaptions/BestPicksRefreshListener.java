/*
 * Reloads the BestPicksActivity feed on swipe-to-refresh.
 */
package com.rennenex.coolcaptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BestPicksRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BestPicksActivity activity;

    public BestPicksRefreshListener(BestPicksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Builds a new inner FeedLoader of the activity on every refresh. The cast passes one null
        // argument to execute.
        activity.new FeedLoader().execute((Void) null);
    }
}
