// Stand-in for Yandex MapKit's MapKit (com.yandex.mapkit, not served): starts and stops, and makes the user location layer of a map window.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {

    private boolean started;

    MapKit() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    /** The stand-in has no location source of its own; nothing to reset. */
    public void resetLocationManagerToDefault() {
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer(mapWindow);
    }
}
