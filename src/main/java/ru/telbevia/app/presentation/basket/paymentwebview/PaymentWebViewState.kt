package ru.telbevia.app.presentation.basket.paymentwebview

/**
 * Base for screen states; it declares no members.
 */
abstract class PaymentWebViewState
