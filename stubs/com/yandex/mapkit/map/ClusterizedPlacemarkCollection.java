// Stand-in for Yandex MapKit's ClusterizedPlacemarkCollection (com.yandex.mapkit.map, not served): holds placemarks that MapKit would join into clusters; the stand-in draws no map, so it shows every placemark on its own and forms no clusters.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class ClusterizedPlacemarkCollection extends MapObject {

    private final ClusterListener clusterListener;
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private double clusterRadius;
    private int minZoom;

    ClusterizedPlacemarkCollection(ClusterListener clusterListener) {
        this.clusterListener = clusterListener;
    }

    public PlacemarkMapObject addPlacemark() {
        PlacemarkMapObject placemark = new PlacemarkMapObject(new Point());
        placemarks.add(placemark);
        return placemark;
    }

    public void clear() {
        placemarks.clear();
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
    }

    /** The placemarks in the order they were added. */
    public List<PlacemarkMapObject> getPlacemarks() {
        return new ArrayList<>(placemarks);
    }
}
