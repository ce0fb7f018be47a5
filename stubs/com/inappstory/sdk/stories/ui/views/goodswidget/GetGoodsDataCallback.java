// Stand-in for InAppStory's GetGoodsDataCallback (com.inappstory.sdk, not served): how the app answers a goods widget's request for products.
package com.inappstory.sdk.stories.ui.views.goodswidget;

import java.util.ArrayList;

public interface GetGoodsDataCallback {

    void onSuccess(ArrayList<GoodsItemData> data);

    void onError();

    void onClose();
}
