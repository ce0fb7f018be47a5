package ru.telbevia.app.presentation.basket.paymentwebview

/**
 * Screen state: whether the order check after payment is loading.
 */
data class PaymentWebViewState(val isLoading: Boolean = false)
