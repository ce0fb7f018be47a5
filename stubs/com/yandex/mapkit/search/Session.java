// Stand-in for Yandex MapKit's search Session (com.yandex.mapkit.search, not served): one search under way, which can be cancelled.
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

public class Session {

    /** Told how a search ended. */
    public interface SearchListener {

        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }

    private boolean cancelled;

    Session() {
    }

    public void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
