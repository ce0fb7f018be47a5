// Stand-in for InAppStory's ShowStoryCallback (com.inappstory.sdk, not served): told when the reader shows a story.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface ShowStoryCallback {
    void showStory(StoryData storyData, ShowStoryAction action);
}
