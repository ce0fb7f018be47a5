// Stand-in for InAppStory's CloseReader (com.inappstory.sdk, not served): why the reader closed.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public enum CloseReader {
    CLICK,
    SWIPE,
    AUTO,
    CUSTOM
}
