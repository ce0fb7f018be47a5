package com.yandex.pay

/**
 * Configuration for [PaymentSession] creation.
 */
data class SessionConfig(
    val sessionId: String,
    val merchantId: MerchantId,
    val environment: YPayApiEnvironment
)
