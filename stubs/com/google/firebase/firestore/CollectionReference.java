// Stand-in for Firestore's CollectionReference (Firebase not served): a top-level collection of the in-process store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String collection) {
        super(collection);
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty() || id.contains("/"))
            throw new IllegalArgumentException("Invalid document id: " + id);
        return new DocumentReference(collection, id);
    }
}
