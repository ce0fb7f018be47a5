// Stand-in for Yandex MapKit's Polygon (com.yandex.mapkit.geometry, not served): an outer ring less its inner rings.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {

    private final LinearRing outerRing;
    private final List<LinearRing> innerRings;

    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
        this.outerRing = outerRing;
        this.innerRings = innerRings;
    }
}
