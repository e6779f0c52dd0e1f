// Stand-in for Firebase Realtime Database: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        // Joins without checking the name, unlike Firebase, which throws a DatabaseException for
        // keys containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value as Gson maps it; null removes the node. */
    public void setValue(Object value) {
        // Uses Gson's field mapping here, unlike Firebase, which uses its own class mapper.
        JsonElement tree = new Gson().toJsonTree(value);
        synchronized (database) {
            JsonObject node = database.root;
            String[] keys = keys();
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof JsonObject)) {
                    node.add(keys[i], new JsonObject());
                }
                node = node.getAsJsonObject(keys[i]);
            }
            if (tree.isJsonNull()) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.add(keys[keys.length - 1], tree);
            }
        }
    }

    /** Calls the listener back on the main looper with the path's value as it is now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final JsonElement value;
        synchronized (database) {
            JsonElement node = database.root;
            for (String key : keys()) {
                node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
            }
            value = node == null ? null : node.deepCopy();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    private String[] keys() {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
    }
}
