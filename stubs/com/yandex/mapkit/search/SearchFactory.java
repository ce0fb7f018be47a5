// Stand-in for Yandex MapKit's SearchFactory (com.yandex.mapkit.search, not served): makes search managers.
package com.yandex.mapkit.search;

public class SearchFactory {

    private static final SearchFactory INSTANCE = new SearchFactory();

    public static SearchFactory getInstance() {
        return INSTANCE;
    }

    public SearchManager createSearchManager(SearchManagerType searchManagerType) {
        return new SearchManager();
    }
}
