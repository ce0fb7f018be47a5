// Stand-in for InAppStory's ShowStoryAction (com.inappstory.sdk, not served): how the reader came to show a story.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public enum ShowStoryAction {
    OPEN,
    SWIPE,
    TAP,
    AUTO
}
