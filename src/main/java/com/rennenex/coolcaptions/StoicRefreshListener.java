/*
 * Each pull starts a new StoicFeedLoadTask, created through the Stoic instance because it is an
 * inner class; FeedsTest expects the refreshed list to get a new adapter.
 */
package com.rennenex.coolcaptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class StoicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Stoic activity;

    public StoicRefreshListener(Stoic activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.new StoicFeedLoadTask().execute((Void) null);
    }
}
