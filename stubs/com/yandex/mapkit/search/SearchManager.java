// Stand-in for Yandex MapKit's SearchManager (com.yandex.mapkit.search, not served): the MapKit search service cannot be reached here, so every search ends in an error.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Error;

public class SearchManager {

    /** The error every request ends in. */
    static final Error UNREACHABLE = () -> true;

    private final Handler handler = new Handler(Looper.getMainLooper());

    SearchManager() {
    }

    public Session submit(String text, Geometry geometry, SearchOptions searchOptions, Session.SearchListener listener) {
        return answer(listener);
    }

    public Session submit(Point point, Integer zoom, SearchOptions searchOptions, Session.SearchListener listener) {
        return answer(listener);
    }

    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }

    /** Answers after the caller's code has run, unless the session is cancelled first. */
    private Session answer(Session.SearchListener listener) {
        Session session = new Session();
        handler.post(() -> {
            if (!session.isCancelled()) {
                listener.onSearchError(UNREACHABLE);
            }
        });
        return session;
    }
}
