/*
 * Converts a short network product into the story widget's GoodsItemData. The id is turned into a
 * string, and both prices are formatted by formatNumberRu.
 */
package ru.telbevia.app.data.global.mappers

import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import ru.telbevia.app.data.global.network.model.ProductShortNetModel
import ru.telbevia.app.presentation.utills.extension.formatNumberRu

class GoodsItemDataMapper {

    fun mapGoodsItem(product: ProductShortNetModel): GoodsItemData {
        // The old price is blank when it equals the new price, so an unchanged price produces no
        // old price value.
        val priceOld = if (product.prices.old == product.prices.new) "" else product.prices.old.formatNumberRu()
        return GoodsItemData(
            product.id.toString(),
            product.name,
            "",
            product.imageSmall,
            product.prices.new.formatNumberRu(),
            priceOld,
            product.discount
        )
    }

}
