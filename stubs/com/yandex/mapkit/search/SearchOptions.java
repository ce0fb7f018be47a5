// Stand-in for Yandex MapKit's SearchOptions (com.yandex.mapkit.search, not served): what a search looks for and how many results a page holds.
package com.yandex.mapkit.search;

public class SearchOptions {

    private int searchTypes = SearchType.GEO.value | SearchType.BIZ.value;
    private Integer resultPageSize;

    public SearchOptions setSearchTypes(int searchTypes) {
        this.searchTypes = searchTypes;
        return this;
    }

    public SearchOptions setResultPageSize(Integer resultPageSize) {
        this.resultPageSize = resultPageSize;
        return this;
    }
}
