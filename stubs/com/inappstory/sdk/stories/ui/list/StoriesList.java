// Stand-in for InAppStory's StoriesList (com.inappstory.sdk, not served): a RecyclerView of a feed's stories; there are no stories here, so loading reports an empty feed.
package com.inappstory.sdk.stories.ui.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inappstory.sdk.AppearanceManager;
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback;

import java.util.Collections;

public class StoriesList extends RecyclerView {

    private AppearanceManager appearanceManager = AppearanceManager.getCommonInstance();
    private ListCallback callback;
    private String feed = "default";

    public StoriesList(Context context) {
        this(context, null);
    }

    public StoriesList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoriesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setAppearanceManager(AppearanceManager appearanceManager) {
        this.appearanceManager = appearanceManager;
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    /** Reports, once the caller's code has run, that the feed loaded with no stories. */
    public void loadStories() {
        final String loadedFeed = feed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.storiesLoaded(0, loadedFeed, Collections.emptyList());
            }
        });
    }
}
