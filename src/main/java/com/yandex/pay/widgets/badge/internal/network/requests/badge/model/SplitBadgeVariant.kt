/*
 * Split badge layout choice, serialized as "detailed" or "simple" rather than by constant name.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SplitBadgeVariant {
    @SerialName("detailed")
    DETAILED,
    @SerialName("simple")
    SIMPLE,
}
