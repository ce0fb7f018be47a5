/*
 * Badge kinds, written to JSON as the lowercase SerialName values rather than the constant names.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class BadgeType {

    @SerialName("bnpl")
    BNPL,

    @SerialName("cashback")
    CASHBACK,

    @SerialName("ultimate")
    ULTIMATE
}
