// Stand-in for InAppStory's AppearanceManager (com.inappstory.sdk, not served): how a stories list and the reader look.
package com.inappstory.sdk;

import com.inappstory.sdk.stories.ui.views.IStoriesListItem;
import com.inappstory.sdk.stories.ui.views.goodswidget.ICustomGoodsWidget;

public class AppearanceManager {

    private static final AppearanceManager COMMON = new AppearanceManager();

    /**
     * These settings are only stored: no getter reads them back, whereas InAppStory's lists and
     * reader draw with them.
     */
    private int coverQuality;
    private int listItemMargin;
    private IStoriesListItem listItemInterface;
    private ICustomGoodsWidget customGoodsWidget;

    /** The appearance the reader uses for every list. */
    public static AppearanceManager getCommonInstance() {
        return COMMON;
    }

    public AppearanceManager csCoverQuality(int coverQuality) {
        this.coverQuality = coverQuality;
        return this;
    }

    public AppearanceManager csListItemMargin(int listItemMargin) {
        this.listItemMargin = listItemMargin;
        return this;
    }

    public AppearanceManager csListItemInterface(IStoriesListItem listItemInterface) {
        this.listItemInterface = listItemInterface;
        return this;
    }

    public AppearanceManager csCustomGoodsWidget(ICustomGoodsWidget customGoodsWidget) {
        this.customGoodsWidget = customGoodsWidget;
        return this;
    }
}
