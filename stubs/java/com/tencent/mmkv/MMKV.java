// Stand-in for MMKV (com.tencent.mmkv): its native store cannot load here, so values live in the app's
// SharedPreferences file "mmkv.default".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) defaultInstance = null; // a new process (or test) gets its own store
        appContext = app;
        return appContext.getFilesDir() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Always true here, and apply() writes to disk later without reporting a failure, while real
     * MMKV returns false when a write fails.
     */
    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
