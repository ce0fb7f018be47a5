// Stand-in for InAppStory's VideoPlayer (com.inappstory.sdk, not served): the view a story cover video goes in; it keeps the video it is given and plays nothing.
package com.inappstory.sdk.stories.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoPlayer extends TextureView {

    private String videoPath;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadVideo(String path) {
        videoPath = path;
    }
}
