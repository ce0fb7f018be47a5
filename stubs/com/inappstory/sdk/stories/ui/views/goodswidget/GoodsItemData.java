// Stand-in for InAppStory's GoodsItemData (com.inappstory.sdk, not served): one product card in a story's goods widget.
package com.inappstory.sdk.stories.ui.views.goodswidget;

public class GoodsItemData {

    public final String sku;
    public final String title;
    public final String description;
    public final String image;
    public final String price;
    public final String oldPrice;
    public final Object raw;

    public GoodsItemData(String sku, String title, String description, String image,
                         String price, String oldPrice, Object raw) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.image = image;
        this.price = price;
        this.oldPrice = oldPrice;
        this.raw = raw;
    }
}
