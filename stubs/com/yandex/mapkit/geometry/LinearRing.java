// Stand-in for Yandex MapKit's LinearRing (com.yandex.mapkit.geometry, not served): a closed line through the given points.
package com.yandex.mapkit.geometry;

import java.util.List;

public class LinearRing {

    private final List<Point> points;

    public LinearRing(List<Point> points) {
        this.points = points;
    }
}
