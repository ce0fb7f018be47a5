// Stand-in for Yandex MapKit's UserLocationLayer (com.yandex.mapkit.user_location, not served): MapKit's own location source is not here, so the layer never knows where the user is and shows no mark.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {

    private final MapWindow mapWindow;
    private boolean visible;
    private boolean headingModeActive;
    private UserLocationObjectListener objectListener;

    public UserLocationLayer(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHeadingModeActive() {
        return headingModeActive;
    }

    public void setHeadingModeActive(boolean headingModeActive) {
        this.headingModeActive = headingModeActive;
    }

    public void setObjectListener(UserLocationObjectListener objectListener) {
        this.objectListener = objectListener;
    }

    /** Where a camera on the user would look; null while the user's location is unknown, as it always is here. */
    public CameraPosition cameraPosition() {
        return null;
    }
}
