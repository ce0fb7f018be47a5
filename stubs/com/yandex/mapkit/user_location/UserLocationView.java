// Stand-in for Yandex MapKit's UserLocationView (com.yandex.mapkit.user_location, not served): the pin and arrow that mark the user on the map.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {

    private final PlacemarkMapObject pin;
    private final PlacemarkMapObject arrow;

    public UserLocationView(PlacemarkMapObject pin, PlacemarkMapObject arrow) {
        this.pin = pin;
        this.arrow = arrow;
    }

    public PlacemarkMapObject getPin() {
        return pin;
    }

    public PlacemarkMapObject getArrow() {
        return arrow;
    }
}
