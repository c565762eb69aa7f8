package com.pelrirex.checkin.model;

/**
 * Root of the stored document models: anything a FirestoreBaseRepository keeps has an id.
 */
public interface CouchbaseEntity {

    String getId();

    void setId(String id);
}
