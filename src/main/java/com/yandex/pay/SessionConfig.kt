package com.yandex.pay

/**
 * Configuration for [PaymentSession] creation.
 */
internal data class SessionConfig(
    val sessionId: String,
    val merchantId: MerchantId,
    val environment: YPayApiEnvironment
)
