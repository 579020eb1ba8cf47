// Stand-in for Facebook SDK (com.facebook.FacebookSdk): the user settings the splash switches on. The real SDK is not
// used (its installreferrer dependency is not on Maven Central, and without a Facebook app id it throws
// FacebookSdkNotInitializedException); here the settings are only remembered and nothing is sent anywhere.
package com.facebook;

public final class FacebookSdk {
    private static volatile boolean autoInitEnabled;
    private static volatile boolean autoLogAppEventsEnabled;
    private static volatile boolean advertiserIDCollectionEnabled;
    private static volatile boolean fullyInitialized;

    private FacebookSdk() {}

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
        if (flag) fullyInitialize();
    }

    public static boolean getAutoInitEnabled() { return autoInitEnabled; }

    public static void fullyInitialize() { fullyInitialized = true; }

    public static boolean isFullyInitialized() { return fullyInitialized; }

    /** The real SDK also starts its activity-lifecycle tracker here; with no app id there is nothing to track. */
    public static void setAutoLogAppEventsEnabled(boolean flag) { autoLogAppEventsEnabled = flag; }

    public static boolean getAutoLogAppEventsEnabled() { return autoLogAppEventsEnabled; }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) { advertiserIDCollectionEnabled = flag; }

    public static boolean getAdvertiserIDCollectionEnabled() { return advertiserIDCollectionEnabled; }
}
