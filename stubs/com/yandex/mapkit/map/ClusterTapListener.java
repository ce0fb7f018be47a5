// Stand-in for Yandex MapKit's ClusterTapListener (com.yandex.mapkit.map, not served): told when a cluster is tapped; true stops the tap there.
package com.yandex.mapkit.map;

public interface ClusterTapListener {
    boolean onClusterTap(Cluster cluster);
}
