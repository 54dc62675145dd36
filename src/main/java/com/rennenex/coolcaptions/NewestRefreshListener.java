/*
 * Reloads the NewestCaptionActivity feed on swipe-to-refresh.
 */
package com.rennenex.coolcaptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NewestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NewestCaptionActivity activity;

    public NewestRefreshListener(NewestCaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Builds a new inner FeedLoadTask on every refresh. The cast passes a single null argument
        // to execute.
        activity.new FeedLoadTask().execute((Void) null);
    }
}
