/*
 * Describes a checkout sheet as serializable JSON, mapping merchant, cart total and currency to
 * snake_case keys.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CheckoutSheetDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("cart_total") val cartTotal: String? = null,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto
)
