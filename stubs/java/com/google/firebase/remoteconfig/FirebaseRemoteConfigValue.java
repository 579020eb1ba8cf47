// Stand-in for Firebase Remote Config: one config value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    default boolean asBoolean() {
        // Only "true" in any case counts here, while the real SDK also accepts "1", "yes" and
        // "on".
        return Boolean.parseBoolean(asString());
    }

    default long asLong() {
        try {
            return Long.parseLong(asString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    default double asDouble() {
        try {
            return Double.parseDouble(asString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
