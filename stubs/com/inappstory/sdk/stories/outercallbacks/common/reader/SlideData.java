// Stand-in for InAppStory's SlideData (com.inappstory.sdk, not served): one slide of a story, by its 0-based index.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public class SlideData implements ContentData {

    private final StoryData story;
    private final int index;

    public SlideData(StoryData story, int index) {
        this.story = story;
        this.index = index;
    }

    public StoryData story() {
        return story;
    }

    public StoryData getStory() {
        return story;
    }

    public int index() {
        return index;
    }

    public int getIndex() {
        return index;
    }
}
