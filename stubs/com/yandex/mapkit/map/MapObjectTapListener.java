// Stand-in for Yandex MapKit's MapObjectTapListener (com.yandex.mapkit.map, not served): told when a map object is tapped; true stops the tap there.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
