/*
 * Receives a tapped feed row and its post fields from FeedAdapter.
 */
package app.captions.listeners;

import android.view.View;

public interface FeedClickHandler {
    /**
     * postContent holds the post's content HTML, its title and its link, in that order.
     */
    void onFeedClick(View view, String[] postContent);
}
