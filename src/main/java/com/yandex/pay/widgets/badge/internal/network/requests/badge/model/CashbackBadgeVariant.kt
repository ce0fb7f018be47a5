/*
 * A badge variant enum whose wire strings differ from the constant names.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class CashbackBadgeVariant {
    /**
     * DETAILED is sent as default and SIMPLE as compact.
     */
    @SerialName("default")
    DETAILED,

    @SerialName("compact")
    SIMPLE,
}
