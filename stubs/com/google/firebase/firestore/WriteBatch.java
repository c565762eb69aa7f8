// Stand-in for Firestore's WriteBatch (Firebase not served): sets and deletes applied together on commit, as one event.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects sets and deletes in order and passes the list to FirebaseFirestore.commit; after
 * commit, every call throws IllegalStateException.
 */
public class WriteBatch {
    static final class Write {
        final DocumentReference ref;
        final Map<String, Object> data; // null = delete

        Write(DocumentReference ref, Map<String, Object> data) {
            this.ref = ref;
            this.data = data;
        }
    }

    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        check();
        writes.add(new Write(ref, FirebaseFirestore.toDocument(data)));
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        check();
        writes.add(new Write(ref, null));
        return this;
    }

    public Task<Void> commit() {
        check();
        committed = true;
        return FirebaseFirestore.commit(writes);
    }

    private void check() {
        if (committed)
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
    }
}
