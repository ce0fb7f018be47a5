// Stand-in for InAppStory's ICustomGoodsWidget (com.inappstory.sdk, not served): the app's own goods widget shown over a story.
package com.inappstory.sdk.stories.ui.views.goodswidget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public interface ICustomGoodsWidget {

    View getWidgetView(Context context);

    ICustomGoodsItem getItem();

    IGoodsWidgetAppearance getWidgetAppearance();

    RecyclerView.ItemDecoration getDecoration();

    void getSkus(View parentView, ArrayList skus, GetGoodsDataCallback callback);

    void onItemClick(View widgetView, View itemView, GoodsItemData goodsItemData, GetGoodsDataCallback callback);
}
