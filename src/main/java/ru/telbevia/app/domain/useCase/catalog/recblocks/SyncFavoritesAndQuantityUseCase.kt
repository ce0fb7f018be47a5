/*
 * Applies the same basket-quantity and favorite lookup to each product in a list and returns the
 * copies in the original order. An empty list gives an empty list.
 */
package ru.telbevia.app.domain.useCase.catalog.recblocks

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage

class SyncFavoritesAndQuantityUseCase(
    private val basketGlobalModel: BasketGlobalModel,
    private val prefs: PreferenceStorage,
) {

    fun syncProducts(products: List<ProductSmall>): List<ProductSmall> {
        return products.map { product ->
            val articul = product.articul ?: product.id

            // For each product, only the first basket entry with a matching articul supplies the
            // quantity.
            val classRec = basketGlobalModel.items.find { it.articul == articul }
            val quantity = classRec?.quantity.orZeroInt()
            val isFavorite = prefs.favoritesList.any { it == articul.toString() }.orFalse()

            product.copy(
                favorites = isFavorite,
                quantity = quantity
            )
        }
    }
}
