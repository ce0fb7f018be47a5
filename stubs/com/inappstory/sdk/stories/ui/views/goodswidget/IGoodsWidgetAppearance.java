// Stand-in for InAppStory's IGoodsWidgetAppearance (com.inappstory.sdk, not served): how a goods widget looks.
package com.inappstory.sdk.stories.ui.views.goodswidget;

public interface IGoodsWidgetAppearance {
}
