package com.yandex.pay

/**
 * Configuration for [PaymentSession] creation.
 */
data class YPayConfig(
    val merchantData: MerchantData,
    val environment: YPayApiEnvironment
)
