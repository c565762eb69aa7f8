// Stand-in for Realtime Database's DatabaseError (Firebase not served): an error handed to listeners and transaction handlers.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;
    private final Throwable cause;

    /**
     * Errors here carry no code or details, unlike the real class, whose errors expose getCode()
     * and getDetails().
     */
    private DatabaseError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError("User code called from the Firebase Database runloop threw an exception:\n" + e.getMessage(), e);
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
