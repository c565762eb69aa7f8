// Stand-in for Firestore's DocumentReference (Firebase not served): one document of the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    final String collection, id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document with the object's fields (a model is mapped honouring @PropertyName). */
    public Task<Void> set(Object data) {
        return FirebaseFirestore.commit(Collections.singletonList(new WriteBatch.Write(this, FirebaseFirestore.toDocument(data))));
    }

    public Task<Void> delete() {
        return FirebaseFirestore.commit(Collections.singletonList(new WriteBatch.Write(this, null)));
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = FirebaseFirestore.read(collection, id);
        return Tasks.forResult(new DocumentSnapshot(id, data));
    }
}
