// Stand-in for InAppStory's CloseStoryCallback (com.inappstory.sdk, not served): told when the reader closes, with the slide it was on.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface CloseStoryCallback {
    void closeStory(SlideData slideData, CloseReader action);
}
