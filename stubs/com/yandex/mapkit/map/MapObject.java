// Stand-in for Yandex MapKit's MapObject (com.yandex.mapkit.map, not served): something put on the map, with its tap listeners.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObject {

    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) {
            tapListeners.add(listener);
        }
    }

    /** Passes a tap at the point to the listeners, the latest first, until one takes it. */
    public boolean tap(Point point) {
        for (int i = tapListeners.size() - 1; i >= 0; i--) {
            if (tapListeners.get(i).onMapObjectTap(this, point)) {
                return true;
            }
        }
        return false;
    }
}
