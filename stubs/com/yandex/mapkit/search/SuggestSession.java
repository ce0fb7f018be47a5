// Stand-in for Yandex MapKit's SuggestSession (com.yandex.mapkit.search, not served): suggestions for typed text; the search service cannot be reached here, so every request ends in an error.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;

public class SuggestSession {

    /** Told how a suggest request ended. */
    public interface SuggestListener {

        void onResponse(SuggestResponse response);

        void onError(Error error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int generation;

    SuggestSession() {
    }

    /** A newer request drops the answer to an older one, as MapKit does. */
    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        final int request = ++generation;
        handler.post(() -> {
            if (request == generation) {
                listener.onError(SearchManager.UNREACHABLE);
            }
        });
    }
}
