// Stand-in for the Firebase Realtime Database, which no registry here serves: an in-process store
// that keeps what is written, so a run can read it back through DatabaseReference.getValue().
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, Object> root = new LinkedHashMap<>();

    /**
     * Needs no initialized FirebaseApp, unlike Firebase's getInstance, which then throws.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
