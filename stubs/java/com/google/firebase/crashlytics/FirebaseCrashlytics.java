// Stand-in for Firebase Crashlytics: reports only go to the log (tag "Crashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "recordException", throwable);
    }

    public void log(String message) {
        Log.d("Crashlytics", message);
    }

    /**
     * Dropped here, while real Crashlytics attaches such keys to crash reports.
     */
    public void setCustomKey(String key, String value) {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
