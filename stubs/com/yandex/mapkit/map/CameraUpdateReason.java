// Stand-in for Yandex MapKit's CameraUpdateReason (com.yandex.mapkit.map, not served): whether the user or the app moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
