/*
 * Sealed set of one-off checkout UI actions: one carries a payment URL to open, and the other asks
 * for the auth dialog.
 */
package ru.telbevia.app.presentation.checkout

/**
 * Действия интерфейса для Checkout
 *
 */
sealed class CheckoutUiAction {
    data class LaunchYandexPay(val paymentUrl: String) : CheckoutUiAction()
    object ShowAuthDialog : CheckoutUiAction()
}
