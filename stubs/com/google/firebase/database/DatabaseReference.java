// Stand-in for the Firebase Realtime Database, which no registry here serves: a path in the
// in-process store of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * A child under a new unique key.
     */
    public DatabaseReference push() {
        // Random UUID keys, unlike Firebase's time-ordered push keys; order comes from the store's
        // insertion order.
        return new DatabaseReference(database, path + "/" + UUID.randomUUID());
    }

    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
            }
            node.put(keys[keys.length - 1], value);
        }
        // Complete at once, unlike Firebase's server-acknowledged write.
        return Tasks.forResult(null);
    }

    /**
     * What is stored at this path, a map for a path with children, or null.
     */
    public Object getValue() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return node;
        }
    }
}
