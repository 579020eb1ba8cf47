// Stand-in for Firebase Analytics: events are only written to the log (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
    }

    /**
     * Ignored here, while the real FirebaseAnalytics sets this user property for later events.
     */
    public void setUserProperty(String name, String value) {
    }

    /**
     * Also ignored here, while the real SDK turns collection on or off.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String AD_IMPRESSION = "ad_impression";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";
    }
}
