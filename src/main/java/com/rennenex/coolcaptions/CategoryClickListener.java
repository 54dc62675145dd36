/*
 * Shows a list dialog of the categories resource and writes the chosen entry into
 * SubmitInfoActivity's category field.
 */
package com.rennenex.coolcaptions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Lets the user pick the category of the submitted caption.
 */
public class CategoryClickListener implements View.OnClickListener {
    private final SubmitInfoActivity activity;

    public CategoryClickListener(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] categories = activity.getResources().getStringArray(R.array.categories);
        new AlertDialog.Builder(activity)
                .setTitle("Choose a category")
                .setItems(categories, (dialog, which) -> {
                    // which is the tapped position in categories, so the field shows that exact
                    // string. setError(null) then removes any error mark left on the field.
                    activity.categoryText.setText(categories[which]);
                    activity.categoryText.setError(null);
                })
                .show();
    }
}
