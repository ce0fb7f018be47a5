// Stand-in for Yandex MapKit's CameraListener (com.yandex.mapkit.map, not served): told when the camera moves.
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished);
}
