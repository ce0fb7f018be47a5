/*
 * Converts a product's offers network model into Product.Offers, replacing each missing field with
 * a default: empty strings, false flags, 0 prices and an empty item list. toOffers handles the
 * wrapper and passes every item through toOfferItems to toOfferItem.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product

class OffersMapper() {

    fun toOffers(model: ProductNetModel.OffersNetModel): Product.Offers {
        val title = model.title ?: ""
        val type = model.type?.value ?: ""
        val items = toOfferItems(model.items ?: emptyList())
        return Product.Offers(title = title, type = type, items = items)
    }

    private fun toOfferItems(list: List<ProductNetModel.OffersNetModel.OfferItemNetModel>): List<Product.Offers.OfferItem> {
        return list.map { toOfferItem(it) }
    }

    private fun toOfferItem(model: ProductNetModel.OffersNetModel.OfferItemNetModel): Product.Offers.OfferItem {

        val id = model.id ?: ""
        val articul = model.articul ?: ""
        val isAvailable = model.isAvailable.orFalse()
        val isCurrent = model.isCurrent.orFalse()
        val name = model.name ?: ""
        // Prices are converted with toInt, and a missing price becomes 0, so a missing price
        // cannot be told apart from a zero one.
        val oldPrice = model.oldPrice?.toInt() ?: 0
        val newPrice = model.newPrice?.toInt() ?: 0
        val uniqueName = model.uniqueName ?: ""
        return Product.Offers.OfferItem(
            id = id,
            articul = articul,
            isAvailable = isAvailable,
            isCurrent = isCurrent,
            name = name,
            oldPrice = oldPrice,
            newPrice = newPrice,
            uniqueName = uniqueName
        )
    }
}
