// Stand-in for InAppStory's CallToActionCallback (com.inappstory.sdk, not served): told when a slide's action is tapped, with its link.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

import android.content.Context;

public interface CallToActionCallback {
    void callToAction(Context context, SlideData slideData, String url, ClickAction action);
}
