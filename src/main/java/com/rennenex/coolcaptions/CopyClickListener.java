/*
 * Copies the home screen's quote of the day to the clipboard through CaptionUtils.
 */
package com.rennenex.coolcaptions;

import android.view.View;

/**
 * Copies the quote of the day.
 */
public class CopyClickListener implements View.OnClickListener {
    private final HomePageFragment fragment;

    public CopyClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The text is read at click time, so this copies whatever the quote view shows then.
        CaptionUtils.copyCaption(fragment.getActivity(), fragment.quoteOfTheDay.getText().toString());
    }
}
