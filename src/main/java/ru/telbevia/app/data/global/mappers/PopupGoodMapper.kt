/*
 * Maps suitable-product popup goods from network to domain form. Prices are handed to the injected
 * PriceMapper, and HTML is stripped from the status text. All other fields are copied unchanged.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class PopupGoodMapper(private val priceMapper: PriceMapper) {
    /**
     * Keeps the input's order and size, and an empty list gives an empty list.
     */
    fun toPopupGoods(list: List<ProductNetModel.SuitableProductsPopupNetModel.PopupGoodNetModel>): List<Product.SuitableProductsPopup.PopupGood> =
        list.map { toPopupGood(it) }

    fun toPopupGood(popupGoodNetModel: ProductNetModel.SuitableProductsPopupNetModel.PopupGoodNetModel): Product.SuitableProductsPopup.PopupGood {
        return Product.SuitableProductsPopup.PopupGood(
            articul = popupGoodNetModel.articul,
            bonusesForbuy = popupGoodNetModel.bonusesForbuy,
            id = popupGoodNetModel.id,
            image = popupGoodNetModel.image,
            isAvailable = popupGoodNetModel.isAvailable,
            isFavorite = popupGoodNetModel.isFavorite,
            name = popupGoodNetModel.name,
            numberOfReviews = popupGoodNetModel.numberOfReviews,
            prices = priceMapper.toPrice(popupGoodNetModel.prices),
            rating = popupGoodNetModel.rating,
            statusText = popupGoodNetModel.statusText?.let {
                // with(Utils) puts the stripHtmlTags extension in scope. A null status text skips
                // it and stays null.
                with(Utils) { it.stripHtmlTags() }
            },
            categoryId = popupGoodNetModel.categoryId,
            categoryName = popupGoodNetModel.categoryName,
            categoryType = popupGoodNetModel.categoryType
        )
    }
}
