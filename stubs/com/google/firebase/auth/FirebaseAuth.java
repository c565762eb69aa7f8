// Stand-in for Firebase Auth (Firebase not served; sign-in services are not rebuilt): email/password sign-in yields a user whose uid
// is the email's part before '@', lower-cased, other characters than a-z 0-9 - _ turned into '_' (test-uid@demo.test -> test-uid).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<Object, FirebaseAuth> INSTANCES = new HashMap<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, k -> new FirebaseAuth());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty())
            throw new IllegalArgumentException("Given String is empty or null");
        String name = email.trim().toLowerCase(Locale.ROOT);
        if (name.indexOf('@') > 0) name = name.substring(0, name.indexOf('@'));
        FirebaseUser user = new FirebaseUser(name.replaceAll("[^a-z0-9_-]", "_"), email.trim());
        currentUser = user;
        return Tasks.<AuthResult>forResult(() -> user);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
