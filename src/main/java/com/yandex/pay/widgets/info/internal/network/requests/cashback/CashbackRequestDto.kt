/*
 * Serializable request body that wraps a checkout sheet.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackRequestDto(
    @SerialName("checkout_sheet")
    val checkoutSheet: CheckoutSheetDto,
    @SerialName("usage")
    val usage: Boolean = true
)
