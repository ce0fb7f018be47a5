/*
 * One-off commands for the payment screen: show an error message or a bar.
 */
package ru.telbevia.app.presentation.basket.paymentwebview

sealed class PaymentWebViewAction {
    data class ShowError(val message: String) : PaymentWebViewAction()
    object ShowBar : PaymentWebViewAction()
}
