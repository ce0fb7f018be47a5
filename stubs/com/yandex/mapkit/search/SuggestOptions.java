// Stand-in for Yandex MapKit's SuggestOptions (com.yandex.mapkit.search, not served): what suggestions are asked for.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;

/**
 * Stores its settings only; SuggestSession never reads them, unlike MapKit.
 */
public class SuggestOptions {

    private int suggestTypes = SuggestType.GEO.value;
    private Point userPosition;
    private boolean suggestWords = true;

    public SuggestOptions setSuggestTypes(int suggestTypes) {
        this.suggestTypes = suggestTypes;
        return this;
    }

    public SuggestOptions setUserPosition(Point userPosition) {
        this.userPosition = userPosition;
        return this;
    }

    public SuggestOptions setSuggestWords(boolean suggestWords) {
        this.suggestWords = suggestWords;
        return this;
    }
}
