/*
 * Colors a split badge can request; each constant is serialized as the lowercase string in its
 * SerialName, not as its Kotlin name.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SplitBadgeColor {
    @SerialName("primary")
    PRIMARY,
    @SerialName("green")
    GREEN,
    @SerialName("grey")
    GREY,
    @SerialName("transparent")
    TRANSPARENT,
}
