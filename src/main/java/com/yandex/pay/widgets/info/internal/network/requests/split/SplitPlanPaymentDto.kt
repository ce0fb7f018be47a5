/*
 * Serializable JSON shape of one split plan payment, keeping its amount, datetime and status as
 * unparsed strings.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SplitPlanPaymentDto(
    val amount: String,
    @SerialName("datetime")
    val dateTime: String,
    val status: String
)
