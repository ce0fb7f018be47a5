/*
 * Declares callbacks used on the product details screen to add a product to the basket and to
 * report a basket change.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

interface BasketUpdateListener {
    fun onBasketUpdated(product: ProductSmall)
    fun addToBasket(
        product: ProductSmall,
        retailRocketType: RetailRocketType? = null,
        blockName: String,
        markupId: String? = null
    )
}
