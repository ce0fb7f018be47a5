/*
 * Sends payment method load errors to the view model's general handleError.
 */
package ru.telbevia.app.presentation.cart.mvvm

fun CartViewModel.handlePaymentMethodsError(error: Throwable) {
    handleError(error)
}
