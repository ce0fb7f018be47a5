package com.yandex.pay

/**
 * Init params for launching the payment flow.
 */
data class YPayContractParams(
    val paymentSession: PaymentSession,
    val paymentData: PaymentData,
)
