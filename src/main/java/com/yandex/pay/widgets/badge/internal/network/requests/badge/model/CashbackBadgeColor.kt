/*
 * A badge colour enum that serializes as the lowercase strings primary, grey and transparent.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class CashbackBadgeColor {
    @SerialName("primary")
    PRIMARY,

    @SerialName("grey")
    GREY,

    @SerialName("transparent")
    TRANSPARENT,
}
