// Stand-in for InAppStory's GoodsWidgetAppearanceAdapter (com.inappstory.sdk, not served): the default goods widget look.
package com.inappstory.sdk.stories.ui.views.goodswidget;

public abstract class GoodsWidgetAppearanceAdapter implements IGoodsWidgetAppearance {
}
