// Stand-in for Yandex MapKit's SearchManagerType (com.yandex.mapkit.search, not served): where searches are answered.
package com.yandex.mapkit.search;

public enum SearchManagerType {
    ONLINE,
    OFFLINE,
    COMBINED
}
