// Stand-in for Yandex MapKit's Map (com.yandex.mapkit.map, not served): holds the camera position, map objects, listeners and settings the app gives it; it draws no map and moves the camera at once.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps in memory what the app sets (camera position, map objects, listeners, gesture and model
 * flags) and draws nothing; both move methods go through moveCamera, which swaps the position,
 * tells each camera listener once and then the callback, all before move returns.
 */
public class Map {

    /** Told when a camera move has finished. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final double TILE_SIZE = 256.0;

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition();
    private boolean mode2D;
    private boolean awesomeModelsEnabled = true;
    private boolean modelsEnabled = true;
    private boolean fastTapEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    Map(View view) {
        this.view = view;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition cameraPosition) {
        moveCamera(cameraPosition, CameraUpdateReason.APPLICATION, null);
    }

    /**
     * The animation is ignored here, unlike MapKit, which moves the camera over the animation's
     * duration and calls the callback when it ends; here the move ends before this call returns.
     */
    public void move(CameraPosition cameraPosition, Animation animation, CameraCallback cameraCallback) {
        moveCamera(cameraPosition, CameraUpdateReason.APPLICATION, cameraCallback);
    }

    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public void addInputListener(InputListener listener) {
        if (!inputListeners.contains(listener)) {
            inputListeners.add(listener);
        }
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    /** What a tap at the point does: the input listeners hear of it. */
    public void tap(Point point) {
        for (InputListener listener : new ArrayList<>(inputListeners)) {
            listener.onMapTap(this, point);
        }
    }

    /**
     * The corners of what a Web Mercator map of the view's size would show around the camera
     * target at the camera zoom (azimuth and tilt left aside).
     */
    public VisibleRegion getVisibleRegion() {
        double worldSize = TILE_SIZE * Math.pow(2.0, cameraPosition.getZoom());
        Point target = cameraPosition.getTarget();
        double centerX = (target.getLongitude() + 180.0) / 360.0 * worldSize;
        double centerY = latitudeToY(target.getLatitude()) * worldSize;
        double halfWidth = view.getWidth() / 2.0;
        double halfHeight = view.getHeight() / 2.0;
        Point topLeft = pointAt(centerX - halfWidth, centerY - halfHeight, worldSize);
        Point topRight = pointAt(centerX + halfWidth, centerY - halfHeight, worldSize);
        Point bottomLeft = pointAt(centerX - halfWidth, centerY + halfHeight, worldSize);
        Point bottomRight = pointAt(centerX + halfWidth, centerY + halfHeight, worldSize);
        return new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight);
    }

    public void set2DMode(boolean mode2D) {
        this.mode2D = mode2D;
    }

    public boolean isAwesomeModelsEnabled() {
        return awesomeModelsEnabled;
    }

    public void setAwesomeModelsEnabled(boolean awesomeModelsEnabled) {
        this.awesomeModelsEnabled = awesomeModelsEnabled;
    }

    public boolean isModelsEnabled() {
        return modelsEnabled;
    }

    public void setModelsEnabled(boolean modelsEnabled) {
        this.modelsEnabled = modelsEnabled;
    }

    public boolean isFastTapEnabled() {
        return fastTapEnabled;
    }

    public void setFastTapEnabled(boolean fastTapEnabled) {
        this.fastTapEnabled = fastTapEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean tiltGesturesEnabled) {
        this.tiltGesturesEnabled = tiltGesturesEnabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        this.zoomGesturesEnabled = zoomGesturesEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean scrollGesturesEnabled) {
        this.scrollGesturesEnabled = scrollGesturesEnabled;
    }

    private void moveCamera(CameraPosition position, CameraUpdateReason reason, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            // Each listener hears the move once, with finished true; MapKit also reports the steps
            // of an animated move with finished false.
            listener.onCameraPositionChanged(this, position, reason, true);
        }
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    private static double latitudeToY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static Point pointAt(double x, double y, double worldSize) {
        double longitude = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new Point(latitude, longitude);
    }
}
