/*
 * Add-to-basket event with optional cart data; the bottom-sheet flag defaults to false and the
 * added product to null.
 */
package ru.telbevia.domain.models.presentation.datanotifier

import ru.telbevia.domain.models.domain.ProductSmall

data class AddToBasketClick(
    val productResponse: CartTrackingModel?,
    val shouldShowItemInCartBottomSheet: Boolean = false,
    val addedProduct: ProductSmall? = null
)
