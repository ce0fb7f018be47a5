/*
 * Cashback spending limit for one period: its start, end, limit and amount spent, as strings, plus
 * a currency.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackLimitsDto(
    @SerialName("period_start")
    val periodStart: String,
    @SerialName("period_end")
    val periodEnd: String,
    @SerialName("spending_limit")
    val spendingLimit: String,
    @SerialName("spent")
    val spent: String,
    @SerialName("currency")
    val currency: CurrencyCodeDto
)
