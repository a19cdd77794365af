/*
 * Stand-in for Firebase Crashlytics, a crash-reporting service that the package registries here
 * do not serve. It holds only the members that the app calls and sends no report anywhere: each
 * breadcrumb goes to the device log instead.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
