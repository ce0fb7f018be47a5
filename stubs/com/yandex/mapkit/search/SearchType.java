// Stand-in for Yandex MapKit's SearchType (com.yandex.mapkit.search, not served): the kinds of result a search looks for, as bit flags.
package com.yandex.mapkit.search;

public enum SearchType {
    GEO(1),
    BIZ(2);

    public final int value;

    SearchType(int value) {
        this.value = value;
    }
}
