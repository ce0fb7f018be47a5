// Stand-in for Yandex MapKit's ClusterListener (com.yandex.mapkit.map, not served): told when placemarks are joined into a cluster.
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
