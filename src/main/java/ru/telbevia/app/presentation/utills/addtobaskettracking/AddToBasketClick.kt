/*
 * Click event for add-to-basket tracking, with a flag for showing the in-cart bottom sheet.
 */
package ru.telbevia.app.presentation.utills.addtobaskettracking

import ru.telbevia.domain.models.domain.CartTrackingModel

data class AddToBasketClick constructor(
        val productResponse: CartTrackingModel?,
        val shouldShowItemInCartBottomSheet: Boolean = false,
)
