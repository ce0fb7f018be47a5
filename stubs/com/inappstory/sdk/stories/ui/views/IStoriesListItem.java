// Stand-in for InAppStory's IStoriesListItem (com.inappstory.sdk, not served): the app's own look of a cell in a stories list.
package com.inappstory.sdk.stories.ui.views;

import android.view.View;

public interface IStoriesListItem {

    View getView();

    View getVideoView();

    void setId(View itemView, int id);

    void setTitle(View itemView, String title, Integer titleColor);

    void setImage(View itemView, String url, int backgroundColor);

    void setHasAudio(View itemView, boolean hasAudio);

    void setVideo(View itemView, String videoUrl);

    void setOpened(View itemView, boolean isOpened);
}
