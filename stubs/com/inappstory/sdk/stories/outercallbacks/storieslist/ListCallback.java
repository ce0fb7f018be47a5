// Stand-in for InAppStory's ListCallback (com.inappstory.sdk, not served): what a stories list reports; every method may be left out.
package com.inappstory.sdk.stories.outercallbacks.storieslist;

import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData;

import java.util.List;

public interface ListCallback {

    default void storiesLoaded(int size, String feed, List<StoryData> data) {
        storiesLoaded(size, feed);
    }

    default void storiesLoaded(int size, String feed) {
    }

    default void storiesUpdated(int size, String feed, List<StoryData> data) {
        storiesUpdated(size, feed);
    }

    default void storiesUpdated(int size, String feed) {
    }

    default void loadError(String feed) {
    }

    default void itemClick(StoryData storyData, int index) {
    }
}
