/*
 * Handles the end of a Firebase sign-in started for SubmitInfoActivity. It stores the resulting
 * user on that activity or reports the error.
 */
package com.rennenex.coolcaptions;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Keeps the signed-in user, or tells that the sign-in failed.
 */
public class AnonymousSignInListener implements OnCompleteListener<AuthResult> {
    private final SubmitInfoActivity activity;

    public AnonymousSignInListener(SubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Reads the user from the auth instance rather than from the task result. On failure,
            // currentUser keeps its previous value.
            activity.currentUser = activity.firebaseAuth.getCurrentUser();
        } else {
            Toast.makeText(activity, "Sign in failed: " + task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
