// Stand-in for InAppStory's ShowSlideCallback (com.inappstory.sdk, not served): told when the reader shows a slide.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface ShowSlideCallback {
    void showSlide(SlideData slideData);
}
