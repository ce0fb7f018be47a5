// Stand-in for Yandex MapKit's Cluster (com.yandex.mapkit.map, not served): placemarks shown as one mark.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class Cluster {

    private final PlacemarkMapObject appearance;
    private final List<PlacemarkMapObject> placemarks;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(PlacemarkMapObject appearance, List<PlacemarkMapObject> placemarks) {
        this.appearance = appearance;
        this.placemarks = placemarks;
    }

    /** The mark the cluster is shown as. */
    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public int getSize() {
        return placemarks.size();
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public void addClusterTapListener(ClusterTapListener listener) {
        tapListeners.add(listener);
    }
}
