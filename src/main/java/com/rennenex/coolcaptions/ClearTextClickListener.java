/*
 * Clears a search EditText when clicked.
 */
package com.rennenex.coolcaptions;

import android.view.View;
import android.widget.EditText;

/**
 * Empties the search field, which brings the full list back.
 */
public class ClearTextClickListener implements View.OnClickListener {
    private final EditText editText;

    public ClearTextClickListener(SearchActivity activity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // The change goes through setText, so text watchers on the field see the empty string.
        editText.setText("");
    }
}
