// Stand-in for Yandex MapKit's MapWindow (com.yandex.mapkit.map, not served): the window a MapView shows its map in.
package com.yandex.mapkit.map;

import android.view.View;

public class MapWindow {

    private final Map map;

    public MapWindow(View view) {
        map = new Map(view);
    }

    public Map getMap() {
        return map;
    }
}
