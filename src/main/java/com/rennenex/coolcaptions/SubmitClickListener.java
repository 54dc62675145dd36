/*
 * Checks the form in a fixed order, caption, then category, then connectivity, stopping at the
 * first failure with a field error or toast, and only then writes one map under the captions
 * reference of Firebase Realtime Database.
 */
package com.rennenex.coolcaptions;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the form, then writes the caption with its category, Instagram id and user id.
 */
public class SubmitClickListener implements View.OnClickListener {
    private final SubmitInfoActivity activity;

    public SubmitClickListener(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The caption and id are trimmed, so whitespace-only input counts as empty; the category
        // is used as shown.
        String caption = activity.captionInput.getText().toString().trim();
        String category = activity.categoryText.getText().toString();
        if (caption.isEmpty()) {
            activity.captionInput.setError("Write your caption");
            return;
        }
        if (category.isEmpty()) {
            activity.categoryText.setError("Choose a category");
            return;
        }
        if (!activity.isConnectedToNetwork()) {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog shown here is hidden only in the completion callback below.
        activity.showProgressDialog();
        Map<String, Object> submission = new HashMap<>();
        submission.put("caption", caption);
        submission.put("category", category);
        submission.put("instagramId", activity.instagramIdInput.getText().toString().trim());
        // getUid is called only when a user is signed in; otherwise userId maps to null.
        submission.put("userId", activity.currentUser == null ? null : activity.currentUser.getUid());
        // push() makes a new child key for every submission, so repeated submissions become
        // separate records; the callback is scoped to the activity.
        FirebaseDatabase.getInstance().getReference("captions").push().setValue(submission)
                .addOnCompleteListener(activity, task -> {
                    activity.hideProgressDialog();
                    Toast.makeText(activity, "Thank you! Your caption was submitted.", Toast.LENGTH_LONG).show();
                    activity.finish();
                });
    }
}
