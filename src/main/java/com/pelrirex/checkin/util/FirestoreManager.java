package com.pelrirex.checkin.util;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.concurrent.ExecutionException;

/**
 * Signs in to the Firebase app of one server (server type + number), the app whose Firestore and
 * Realtime Database POSApplication.connectDb opened. One instance per process, rebuilt when the
 * server changes.
 */
public class FirestoreManager {
    private static FirestoreManager sharedInstance;

    private final FirebaseApp app;

    private FirestoreManager(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirestoreManager getSharedInstance(Context context, String serverType, int serverNumber) {
        FirebaseApp app = getFirebaseApp(context, serverType, serverNumber);
        if (sharedInstance == null || sharedInstance.app != app) {
            sharedInstance = new FirestoreManager(app);
        }
        return sharedInstance;
    }

    /** The Firebase app named after the server, made on first use. */
    public static synchronized FirebaseApp getFirebaseApp(Context context, String serverType, int serverNumber) {
        String name = serverType + "-" + serverNumber;
        try {
            return FirebaseApp.getInstance(name);
        } catch (IllegalStateException notYetMade) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(name)
                    .setApplicationId(context.getPackageName())
                    .build();
            return FirebaseApp.initializeApp(context.getApplicationContext(), options, name);
        }
    }

    /**
     * Signs in with email and password and waits for the answer (call it off the main thread).
     * Returns the user, or null when the sign-in is refused.
     */
    public FirebaseUser signInFireStore(String user, String password) throws InterruptedException {
        try {
            AuthResult result = Tasks.await(FirebaseAuth.getInstance(app).signInWithEmailAndPassword(user, password));
            return result.getUser();
        } catch (ExecutionException refused) {
            return null;
        }
    }

    /** The Realtime Database shares the app, so this is the same sign-in. */
    public FirebaseUser signInFirebaseUser(String user, String password) throws InterruptedException {
        return signInFireStore(user, password);
    }
}
