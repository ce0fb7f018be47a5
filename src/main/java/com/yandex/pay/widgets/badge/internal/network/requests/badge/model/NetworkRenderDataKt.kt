/*
 * Gives the data class's generated toString as debug text; the exhaustive when forces new subtypes
 * to be listed here.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

internal fun NetworkRenderData.toDebugString(): String = when (this) {
    is UltimateNetworkRenderData,
    is CashbackNetworkRenderData,
    is SplitNetworkRenderData,
    -> toString()
}
