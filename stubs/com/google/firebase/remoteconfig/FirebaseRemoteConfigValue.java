// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (com.google.firebase:firebase-config): one value held as a string.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Only asString here; Firebase's interface also has asBoolean, asLong, asDouble and getSource.
 */
public class FirebaseRemoteConfigValue {

    private final String value;

    FirebaseRemoteConfigValue(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String asString() {
        return value;
    }

    static boolean isTrue(@NonNull String value) {
        switch (value.toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
