/*
 * Sets one product's basket quantity and favorite flag and returns an updated copy. Both lookups
 * use the articul as the key, or productId when the articul is null.
 */
package ru.telbevia.app.domain.useCase.catalog.recblocks

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage

class SyncFavoritesAndQuantityForMainProductUseCase(
    private val basketGlobalModel: BasketGlobalModel,
    private val prefs: PreferenceStorage,
) {

    fun syncMainProduct(product: Product): Product {
        val articul = product.articul ?: product.productId
        // Only the first basket entry with a matching articul counts. With no match, classRec is
        // null and orZeroInt decides the quantity.
        val classRec = basketGlobalModel.items.find { it.articul == articul }
        val quantity = classRec?.quantity.orZeroInt()
        // Favorites are compared as strings, so the key is matched through its toString form.
        val isFavorite = prefs.favoritesList.any { it == articul.toString() }.orFalse()

        return product.copy(
            isFavorite = isFavorite,
            quantityInBasket = quantity
        )
    }
}
