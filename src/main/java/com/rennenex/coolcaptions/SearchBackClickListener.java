/*
 * Reads SearchActivity.interstitialAd at click time, so an ad that finished loading after the
 * screen opened is still shown; showing it does not itself leave the screen.
 */
package com.rennenex.coolcaptions;

import android.view.View;

/**
 * Shows a loaded interstitial (SearchAdListener finishes on its close), else leaves search.
 */
public class SearchBackClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.finish();
        }
    }
}
