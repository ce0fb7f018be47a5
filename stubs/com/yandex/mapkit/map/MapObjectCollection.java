// Stand-in for Yandex MapKit's MapObjectCollection (com.yandex.mapkit.map, not served): holds the placemarks, polygons and nested collections put on the map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {

    private final List<MapObject> objects = new ArrayList<>();

    MapObjectCollection() {
    }

    public PlacemarkMapObject addPlacemark() {
        return add(new PlacemarkMapObject(new Point()));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(polygon));
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection());
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener clusterListener) {
        return add(new ClusterizedPlacemarkCollection(clusterListener));
    }

    public void clear() {
        objects.clear();
    }

    /** The objects in the order they were added. */
    public List<MapObject> getObjects() {
        return new ArrayList<>(objects);
    }

    private <T extends MapObject> T add(T mapObject) {
        objects.add(mapObject);
        return mapObject;
    }
}
