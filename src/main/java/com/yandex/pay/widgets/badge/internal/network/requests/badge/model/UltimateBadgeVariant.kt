/*
 * Ultimate badge variant whose serialized names differ from its constants: DETAILED maps to
 * "default", SIMPLE to "compact".
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class UltimateBadgeVariant {
    @SerialName("default")
    DETAILED,

    @SerialName("compact")
    SIMPLE,
}
