// Stand-in for Yandex MapKit's ObjectEvent (com.yandex.mapkit.layers, not served): a change of a layer object.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
