// Stand-in for InAppStory's ClickAction (com.inappstory.sdk, not served): what in a story was tapped to call an action.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public enum ClickAction {
    BUTTON,
    SWIPE,
    DEEPLINK
}
