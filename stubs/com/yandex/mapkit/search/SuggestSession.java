// Stand-in for Yandex MapKit's SuggestSession (com.yandex.mapkit.search, not served): suggestions for typed text: the addresses of the address table (addresses.json) with a word that each typed word begins.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;

import java.util.ArrayList;
import java.util.List;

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
        List<SuggestItem> items = new ArrayList<>();
        for (AddressTable.Entry entry : AddressTable.matching(text, false)) {
            items.add(entry.toSuggestItem());
        }
        handler.post(() -> {
            if (request == generation) {
                listener.onResponse(new SuggestResponse(items));
            }
        });
    }
}
