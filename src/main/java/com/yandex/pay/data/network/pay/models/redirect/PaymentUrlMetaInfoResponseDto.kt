/*
 * Serializable response that describes a payment URL through its order token, merchant id, full
 * URL and simplified statuses. The first four fields are required, and the two nullable ones
 * default to null when their keys are missing.
 */
package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several property names differ from their JSON keys: longUrl reads full_payment_url, and
 * lastTransactionStatus reads simplified_current_status.
 */
@Serializable
internal data class PaymentUrlMetaInfoResponseDto(
    @SerialName("order_token")
    val orderToken: String,
    @SerialName("merchant_id")
    val merchantId: String,
    @SerialName("full_payment_url")
    val longUrl: String,
    @SerialName("simplified_status")
    val orderStatus: SimplifiedPaymentStatus,
    @SerialName("simplified_current_status")
    val lastTransactionStatus: SimplifiedPaymentStatus? = null,
    @SerialName("return_url")
    val returnUrl: String? = null
)
