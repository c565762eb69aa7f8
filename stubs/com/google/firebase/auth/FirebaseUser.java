// Stand-in for Firebase Auth's FirebaseUser (Firebase not served): the signed-in user; its uid is derived from the email.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid, email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
