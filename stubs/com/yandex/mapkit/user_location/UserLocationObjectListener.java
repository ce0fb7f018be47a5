// Stand-in for Yandex MapKit's UserLocationObjectListener (com.yandex.mapkit.user_location, not served): told when the user's location mark appears, changes or goes.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.layers.ObjectEvent;

public interface UserLocationObjectListener {

    void onObjectAdded(UserLocationView userLocationView);

    void onObjectRemoved(UserLocationView userLocationView);

    void onObjectUpdated(UserLocationView userLocationView, ObjectEvent event);
}
