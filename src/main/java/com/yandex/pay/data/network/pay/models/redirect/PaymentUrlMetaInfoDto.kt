/*
 * Serializable model that holds one payment URL under the JSON key payment_url.
 */
package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentUrlMetaInfoDto(
    @SerialName("payment_url")
    val paymentUrl: String
)
