// Stand-in for Yandex MapKit's BoundingBox (com.yandex.mapkit.geometry, not served): the box between a south-west and a north-east corner.
package com.yandex.mapkit.geometry;

public class BoundingBox {

    private final Point southWest;
    private final Point northEast;

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }
}
