package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * The product just added to the cart, whose related products the popup offers.
 */
data class ShowRelatedProductsPopup(val product: ProductSmall) : SideEffect()
