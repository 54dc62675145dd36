// Stand-in for Firebase Authentication, which no registry here serves: a plain sign-in stand-in.
// Anonymous sign-in always succeeds with a new local user; nothing leaves the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());
        currentUser = user;
        AuthResult result = () -> user;
        // Already complete on return, unlike Firebase's task, which completes after the server
        // replies.
        return Tasks.forResult(result);
    }
}
