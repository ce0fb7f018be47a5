/*
 * Adapts UxFbAttributes to ValuesProvider by returning the map from getValuesMap unchanged, with
 * no filtering.
 */
package xyz.dramenia.ui;

import java.util.Map;

import ru.ixrenia.pub.sdk.UxFbAttributes;

public final class AttributesValues implements ValuesProvider {
    public final UxFbAttributes attributes;

    public AttributesValues(UxFbAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public final Map<String, Object> getValues() {
        return this.attributes.getValuesMap();
    }
}
