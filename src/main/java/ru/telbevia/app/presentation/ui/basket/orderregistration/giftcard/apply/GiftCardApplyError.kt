/*
 * Pairs an error message with an enabled flag, defaulting to empty and false.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply

data class GiftCardApplyError(
    val message: String = "",
    val isEnabled: Boolean = false
)
