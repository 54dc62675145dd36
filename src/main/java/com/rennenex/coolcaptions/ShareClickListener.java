/*
 * Builds a plain-text send intent from the postContent array and starts it through a chooser from
 * the web view activity; the array needs at least three entries, and index 0 is not used here.
 */
package com.rennenex.coolcaptions;

import android.content.Intent;
import android.view.View;

/**
 * Shares the post's title and link. postContent holds {content, title, link}.
 */
public class ShareClickListener implements View.OnClickListener {
    private final FeedContentWebViewActivity activity;
    private final String[] postContent;

    public ShareClickListener(FeedContentWebViewActivity activity, String[] postContent) {
        this.activity = activity;
        this.postContent = postContent;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, postContent[1]);
        // The text is the title, a line break, then the link, e.g. title T and link L give T and L
        // on two lines; FeedsTest checks this form.
        shareIntent.putExtra(Intent.EXTRA_TEXT, postContent[1] + "\n" + postContent[2]);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Post"));
    }
}
