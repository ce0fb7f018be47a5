// Stand-in for Yandex MapKit's GeoObject (com.yandex.mapkit, not served): one search result with its name, geometry and metadata.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Geometry;

import java.util.List;

public class GeoObject {

    private final String name;
    private final String descriptionText;
    private final List<Geometry> geometry;
    private final MetadataContainer metadataContainer;

    public GeoObject(String name, String descriptionText, List<Geometry> geometry, MetadataContainer metadataContainer) {
        this.name = name;
        this.descriptionText = descriptionText;
        this.geometry = geometry;
        this.metadataContainer = metadataContainer;
    }

    public String getName() {
        return name;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public List<Geometry> getGeometry() {
        return geometry;
    }

    public MetadataContainer getMetadataContainer() {
        return metadataContainer;
    }

    /** The metadata of a result, one item per type. */
    public static class MetadataContainer {

        private final java.util.Map<Class<?>, Object> items = new java.util.HashMap<>();

        public <T> void putItem(Class<T> type, T item) {
            items.put(type, item);
        }

        /** The item of the type, or null when the result has none. */
        public <T> T getItem(Class<T> type) {
            return type.cast(items.get(type));
        }
    }
}
