/*
 * Declares the callbacks for reacting to a changed product and for adding a product to the basket.
 * Only `product` and `blockName` have no default.
 */
package ru.telbevia.app.presentation.ui.catalog.product

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

interface BasketUpdateListener {
    fun onProductUpdated(product: ProductSmall)

    fun addToBasket(product: ProductSmall, retailType: RetailRocketType? = null,
                    blockName: String?, addSource : String? = null, markupId: String? = null)
}
