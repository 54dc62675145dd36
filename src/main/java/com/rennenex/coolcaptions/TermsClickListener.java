/*
 * Builds a new AlertDialog on every click with a fixed title and message; the OK button has no
 * listener, so it only dismisses the dialog, and nothing records that the terms were read.
 */
package com.rennenex.coolcaptions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the terms that a submission agrees to.
 */
public class TermsClickListener implements View.OnClickListener {
    private final SubmitInfoActivity activity;

    public TermsClickListener(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle("Terms and Conditions")
                .setMessage("Submit only captions of your own. A submitted caption may be edited and"
                        + " published in the app, with your Instagram id when you give one.")
                .setPositiveButton("OK", null)
                .show();
    }
}
