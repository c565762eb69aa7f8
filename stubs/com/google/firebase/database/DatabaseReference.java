// Stand-in for Realtime Database's DatabaseReference (Firebase not served): a location in the in-process JSON tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(List<String> path) {
        super(path);
    }

    /** A path below this one; "a/b" goes two levels down. Keys must not contain . # $ [ ] */
    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        List<String> p = new ArrayList<>(path);
        p.addAll(FirebaseDatabase.path(pathString));
        return new DatabaseReference(p);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes at once (listeners hear of it on the main looper); null, an empty map or an empty list deletes the node. */
    public Task<Void> setValue(Object value) {
        FirebaseDatabase.write(path, FirebaseDatabase.normalize(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Runs the handler once, atomically on the current value; onComplete follows on the main looper. */
    public void runTransaction(Transaction.Handler handler) {
        FirebaseDatabase.transaction(path, handler);
    }
}
