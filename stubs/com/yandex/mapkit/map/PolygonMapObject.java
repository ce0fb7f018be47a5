// Stand-in for Yandex MapKit's PolygonMapObject (com.yandex.mapkit.map, not served): a filled area with its colours and stroke.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

/**
 * Stores stroke and fill only; unlike MapKit's, it draws nothing and exposes no geometry.
 */
public class PolygonMapObject extends MapObject {

    private final Polygon geometry;
    private int strokeColor;
    private float strokeWidth;
    private int fillColor;

    PolygonMapObject(Polygon geometry) {
        this.geometry = geometry;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
