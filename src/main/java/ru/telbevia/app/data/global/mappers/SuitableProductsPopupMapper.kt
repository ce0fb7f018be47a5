/*
 * Builds the domain suitable-products popup, using PopupMapper for the popup body and
 * PopupGoodMapper for the goods.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class SuitableProductsPopupMapper(
    private val popupGoodMapper: PopupGoodMapper,
    private val popupMapper: PopupMapper
) {
    /**
     * The whole result is null when the network popup is null, even if showPopup or items are set.
     * A null items list stays null instead of becoming empty.
     */
    fun mapSuitableProductsPopup(
        suitableProductsPopupNetModel: ProductNetModel.SuitableProductsPopupNetModel
    ): Product.SuitableProductsPopup? =
        suitableProductsPopupNetModel.popupNetModel?.let {
            Product.SuitableProductsPopup(
                showPopup = suitableProductsPopupNetModel.showPopup,
                popup = popupMapper.toPopup(it),
                items = suitableProductsPopupNetModel.items?.let {
                    popupGoodMapper.toPopupGoods(it)
                }
            )
        }
}
