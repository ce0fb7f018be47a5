// Stand-in for Yandex MapKit's ToponymObjectMetadata (com.yandex.mapkit.search, not served): the address of a found place.
package com.yandex.mapkit.search;

public class ToponymObjectMetadata {

    private final Address address;

    public ToponymObjectMetadata(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
