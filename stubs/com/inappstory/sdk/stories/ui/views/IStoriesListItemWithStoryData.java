// Stand-in for InAppStory's IStoriesListItemWithStoryData (com.inappstory.sdk, not served): a list cell that also gets its story's data.
package com.inappstory.sdk.stories.ui.views;

import android.view.View;

import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData;

public interface IStoriesListItemWithStoryData extends IStoriesListItem {

    void setCustomData(View itemView, StoryData storyData);
}
