/*
 * Only afterTextChanged acts, so each edit filters once, on the field's final text.
 */
package com.rennenex.coolcaptions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the captions on each change and shows the empty image only when nothing matches.
 */
public class SearchTextWatcher implements TextWatcher {
    private final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.filterCaptions(s.toString());
        // The count is read after filterCaptions returns, so it reflects the filtered list; e.g.
        // text no caption contains gives 0 and shows the image, while cleared text restores the
        // full list and hides it.
        boolean empty = activity.recyclerView.getAdapter().getItemCount() == 0;
        activity.emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
