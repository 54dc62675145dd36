/*
 * Each pull-to-refresh starts a new CaptionLoadTask, created through the GeneratedCaptions
 * instance because it is an inner class of it, and runs it with a null argument.
 */
package com.rennenex.coolcaptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final GeneratedCaptions activity;

    public RefreshListener(GeneratedCaptions activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.new CaptionLoadTask().execute((Void) null);
    }
}
