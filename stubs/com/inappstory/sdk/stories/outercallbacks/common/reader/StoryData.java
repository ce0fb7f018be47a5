// Stand-in for InAppStory's StoryData (com.inappstory.sdk, not served): one story of a feed.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface StoryData extends ContentData {

    String title();

    default String getTitle() {
        return title();
    }
}
