// Stand-in for the address data behind Yandex MapKit's search service (com.yandex.mapkit.search, not served): the addresses of addresses.json beside this file, which searches and suggestions look in.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reads addresses.json on first use, under a lock, then answers text lookups by matching words and
 * point lookups with the nearest entry within 500 m, where MapKit's service searches its own data.
 */
final class AddressTable {

    /** How far from a point its nearest address may be for reverse geocoding to answer it, in metres. */
    private static final double NEAREST_WITHIN_METRES = 500.0;

    private static final double EARTH_RADIUS_METRES = 6_371_000.0;

    private static List<Entry> entries;

    private AddressTable() {
    }

    /** One house of the table. */
    static final class Entry {
        final String country;
        final String countryCode;
        final String locality;
        final String street;
        final String house;
        final String postalCode;
        final Point point;
        final List<String> words;

        Entry(String country, String countryCode, JSONObject address) throws JSONException {
            this.country = country;
            this.countryCode = countryCode;
            this.locality = address.getString("locality");
            this.street = address.getString("street");
            this.house = address.getString("house");
            this.postalCode = address.getString("postalCode");
            this.point = new Point(address.getDouble("lat"), address.getDouble("lon"));
            this.words = words(country + " " + formattedAddress());
        }

        String formattedAddress() {
            return locality + ", " + street + ", " + house;
        }

        GeoObjectCollection.Item toItem() {
            GeoObject.MetadataContainer metadata = new GeoObject.MetadataContainer();
            // The locality fills both the PROVINCE and the LOCALITY component, since the table has
            // no province field.
            metadata.putItem(ToponymObjectMetadata.class, new ToponymObjectMetadata(new Address(
                    formattedAddress(), postalCode, countryCode, Arrays.asList(
                            component(country, Address.Component.Kind.COUNTRY),
                            component(locality, Address.Component.Kind.PROVINCE),
                            component(locality, Address.Component.Kind.LOCALITY),
                            component(street, Address.Component.Kind.STREET),
                            component(house, Address.Component.Kind.HOUSE)))));
            return new GeoObjectCollection.Item(new GeoObject(street + ", " + house, locality + ", " + country,
                    Collections.singletonList(Geometry.fromPoint(point)), metadata));
        }

        SuggestItem toSuggestItem() {
            return new SuggestItem(new SpannableString(street + ", " + house), new SpannableString(locality), formattedAddress());
        }

        private static Address.Component component(String name, Address.Component.Kind kind) {
            return new Address.Component(name, Collections.singletonList(kind));
        }
    }

    /** The entries each word of [text] begins a word of (as typed so far), or equals one ([wholeWords]), in the table's order. */
    static List<Entry> matching(String text, boolean wholeWords) {
        List<String> asked = words(text);
        List<Entry> found = new ArrayList<>();
        if (asked.isEmpty()) {
            return found;
        }
        for (Entry entry : entries()) {
            boolean all = true;
            for (String word : asked) {
                boolean any = false;
                for (String own : entry.words) {
                    // Prefix matching lets a partly typed word count, so "ma" matches "main"; with
                    // wholeWords the words must be equal.
                    if (wholeWords ? own.equals(word) : own.startsWith(word)) {
                        any = true;
                        break;
                    }
                }
                if (!any) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The entry nearest to [point], or null when none is within NEAREST_WITHIN_METRES. */
    static Entry nearest(Point point) {
        Entry nearest = null;
        double best = NEAREST_WITHIN_METRES;
        for (Entry entry : entries()) {
            double distance = distance(point, entry.point);
            // With <= the later of two equally near entries wins, and an entry exactly 500 m away
            // still counts.
            if (distance <= best) {
                best = distance;
                nearest = entry;
            }
        }
        return nearest;
    }

    /** The great-circle distance between two points, in metres. */
    private static double distance(Point a, Point b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** addresses.json, read once from the class path. */
    private static synchronized List<Entry> entries() {
        // A failed read leaves entries null, so the next call tries again.
        if (entries == null) {
            try (InputStream in = AddressTable.class.getResourceAsStream("addresses.json")) {
                if (in == null) {
                    throw new IllegalStateException("addresses.json is not on the class path");
                }
                JSONObject table = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                JSONArray addresses = table.getJSONArray("addresses");
                List<Entry> read = new ArrayList<>();
                for (int i = 0; i < addresses.length(); i++) {
                    read.add(new Entry(table.getString("country"), table.getString("countryCode"), addresses.getJSONObject(i)));
                }
                entries = read;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (JSONException e) {
                throw new IllegalStateException("addresses.json", e);
            }
        }
        return entries;
    }
}
