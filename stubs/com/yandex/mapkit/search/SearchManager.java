// Stand-in for Yandex MapKit's SearchManager (com.yandex.mapkit.search, not served): searches the address table (addresses.json) instead of the MapKit search service: by text, the addresses holding each word; by a point, the nearest address (reverse geocoding).
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class SearchManager {

    private final Handler handler = new Handler(Looper.getMainLooper());

    SearchManager() {
    }

    /** The addresses that hold every word of the text, wherever the window is. */
    public Session submit(String text, Geometry geometry, SearchOptions searchOptions, Session.SearchListener listener) {
        List<GeoObjectCollection.Item> found = new ArrayList<>();
        for (AddressTable.Entry entry : AddressTable.matching(text, true)) {
            found.add(entry.toItem());
        }
        return answer(listener, found);
    }

    /** The address nearest to the point, if one is near enough; else nothing. */
    public Session submit(Point point, Integer zoom, SearchOptions searchOptions, Session.SearchListener listener) {
        List<GeoObjectCollection.Item> found = new ArrayList<>();
        AddressTable.Entry nearest = AddressTable.nearest(point);
        if (nearest != null) {
            found.add(nearest.toItem());
        }
        return answer(listener, found);
    }

    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }

    /** Answers after the caller's code has run, unless the session is cancelled first. */
    private Session answer(Session.SearchListener listener, List<GeoObjectCollection.Item> found) {
        Session session = new Session();
        handler.post(() -> {
            if (!session.isCancelled()) {
                listener.onSearchResponse(new Response(new GeoObjectCollection(found)));
            }
        });
        return session;
    }
}
