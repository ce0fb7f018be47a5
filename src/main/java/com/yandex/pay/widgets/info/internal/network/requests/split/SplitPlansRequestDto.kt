/*
 * Serializable request body with merchant id, currency, order amount and an inventory flag.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without a SerialName, inventory keeps its property name as its key, and the amount is sent as
 * text rather than a number.
 */
@Serializable
internal data class SplitPlansRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    @SerialName("order_amount") val orderAmount: String,
    val inventory: Boolean,
)
