package ru.telbevia.app.domain.useCase.catalog.product.details

import javax.inject.Inject
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.localstorage_api.PreferenceStorage

class SyncProductWithPromoFlagsUseCase @Inject constructor(
    private val prefs: PreferenceStorage,
) {
    /**
     * Marks the product's tags with the stored promo flag; with promos off the product's promo is
     * dropped, as the cart drops its items' promos.
     */
    suspend fun sync(product: Product): Product {
        val isPromoEnabled = prefs.isPromoEnabled
        product.tags?.forEach { it.isPromoEnabled = isPromoEnabled }
        if (!isPromoEnabled) {
            product.promo = null
        }
        return product
    }
}
