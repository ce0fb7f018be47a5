/*
 * Immutable UI state for the gift card check screen: button, loading, error and entered values.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check

data class GiftCardCheckState(
    val isApplyButtonActive: Boolean = false,
    val isLoading: Boolean = false,
    val error: GiftCardCheckError = GiftCardCheckError(),
    val giftCardNumber: String = "",
    val giftCardPinCode: String = "",
)
