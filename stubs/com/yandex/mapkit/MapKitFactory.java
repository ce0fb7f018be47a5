// Stand-in for Yandex MapKit's MapKitFactory (com.yandex.mapkit:maps.mobile, not served): initialises and hands out the one MapKit.
package com.yandex.mapkit;

import android.content.Context;

public class MapKitFactory {

    private static MapKit instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    /** Like MapKit itself, fails when initialize was never called. */
    public static synchronized MapKit getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("MapKitFactory.initialize() was not called");
        }
        return instance;
    }
}
