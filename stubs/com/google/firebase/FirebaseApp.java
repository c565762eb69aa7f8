// Stand-in for Firebase's FirebaseApp (Firebase not served): named apps holding their options; the stores behind them are in-process.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final Context context;
    private final FirebaseOptions options;
    private final String name;

    private FirebaseApp(Context context, FirebaseOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        String key = name.trim();
        synchronized (APPS) {
            if (APPS.containsKey(key))
                throw new IllegalStateException("FirebaseApp name " + key + " already exists!");
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            FirebaseApp firebaseApp = new FirebaseApp(app, options, key);
            APPS.put(key, firebaseApp);
            return firebaseApp;
        }
    }

    public static FirebaseApp getInstance() {
        // A missing default app throws the same by-name IllegalStateException as any other name
        // here, where Firebase gives its own message asking for initializeApp to be called first.
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name.trim());
            if (app == null)
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. Available app names: " + APPS.keySet());
            return app;
        }
    }

    public String getName() { return name; }
    public FirebaseOptions getOptions() { return options; }
    public Context getApplicationContext() { return context; }

    /** Tests only: forgets every app and puts both in-process stores back to their seed data. */
    public static void resetForTests() {
        synchronized (APPS) {
            APPS.clear();
        }
        FirebaseFirestore.resetForTests();
        FirebaseDatabase.resetForTests();
    }
}
