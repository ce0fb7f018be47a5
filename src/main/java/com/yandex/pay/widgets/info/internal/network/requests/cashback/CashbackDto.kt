/*
 * Serializable cashback payload; Kotlin names map to snake_case JSON keys, and all amounts stay as
 * strings.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackDto(
    val amount: String,
    val category: String,
    @SerialName("cashback_limits")
    val cashbackLimits: CashbackLimitsDto? = null,
    @SerialName("yabank_amount")
    val yaBankAmount: String,
    @SerialName("total_cashback_amount")
    val totalCashbackAmount: String,
    @SerialName("sbp_category")
    val sbpCategory: String,
    @SerialName("sbp_amount")
    val sbpTotalAmount: String
)
