/*
 * Closes the progress dialog shown while a feed post loads in a WebView.
 */
package com.rennenex.coolcaptions;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Dismisses the loading dialog once the post has loaded.
 */
public class FeedWebViewClient extends WebViewClient {
    private final ProgressDialog dialog;

    public FeedWebViewClient(FeedContentWebViewActivity activity, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every finished page load, so later loads in the same view call dismiss again on
        // the same dialog.
        dialog.dismiss();
    }
}
