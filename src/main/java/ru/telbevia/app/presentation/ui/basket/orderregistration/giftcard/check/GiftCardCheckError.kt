/*
 * Error data for the gift card check; the defaults give a blank message and isEnable false.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check

data class GiftCardCheckError(
    val message: String = "",
    val isEnable: Boolean = false,
)
