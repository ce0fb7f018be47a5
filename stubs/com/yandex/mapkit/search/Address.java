// Stand-in for Yandex MapKit's search Address (com.yandex.mapkit.search, not served): a found address and its parts.
package com.yandex.mapkit.search;

import java.util.List;

/**
 * Returns exactly what it was built with; its component kinds are fewer than MapKit's, which also
 * include UNKNOWN.
 */
public class Address {

    private final String formattedAddress;
    private final String postalCode;
    private final String countryCode;
    private final List<Component> components;

    public Address(String formattedAddress, String postalCode, String countryCode, List<Component> components) {
        this.formattedAddress = formattedAddress;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.components = components;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<Component> getComponents() {
        return components;
    }

    public static class Component {

        public enum Kind {
            COUNTRY,
            PROVINCE,
            AREA,
            LOCALITY,
            STREET,
            HOUSE,
            ENTRANCE,
            APARTMENT
        }

        private final String name;
        private final List<Kind> kinds;

        public Component(String name, List<Kind> kinds) {
            this.name = name;
            this.kinds = kinds;
        }

        public String getName() {
            return name;
        }

        public List<Kind> getKinds() {
            return kinds;
        }
    }
}
