// Stand-in for Yandex MapKit's SuggestType (com.yandex.mapkit.search, not served): the kinds of suggestion asked for, as bit flags.
package com.yandex.mapkit.search;

public enum SuggestType {
    GEO(1),
    BIZ(2);

    public final int value;

    SuggestType(int value) {
        this.value = value;
    }
}
