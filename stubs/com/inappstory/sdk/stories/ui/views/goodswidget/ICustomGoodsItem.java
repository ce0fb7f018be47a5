// Stand-in for InAppStory's ICustomGoodsItem (com.inappstory.sdk, not served): the app's own product cell in a goods widget.
package com.inappstory.sdk.stories.ui.views.goodswidget;

public interface ICustomGoodsItem {
}
