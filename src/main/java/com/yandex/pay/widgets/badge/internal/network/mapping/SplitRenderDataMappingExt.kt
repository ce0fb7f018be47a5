/*
 * Converts the public split badge colour and variant into the request-model enums of the same
 * names, one constant to one; split colours add GREEN beside the PRIMARY, GREY and TRANSPARENT
 * that cashback colours also have.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitBadgeColor as NetworkSplitBadgeColor
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitBadgeVariant as NetworkSplitBadgeVariant

internal fun SplitBadgeColor.toNetworkSplitColor(): NetworkSplitBadgeColor = when (this) {
    SplitBadgeColor.PRIMARY -> NetworkSplitBadgeColor.PRIMARY
    SplitBadgeColor.GREEN -> NetworkSplitBadgeColor.GREEN
    SplitBadgeColor.GREY -> NetworkSplitBadgeColor.GREY
    SplitBadgeColor.TRANSPARENT -> NetworkSplitBadgeColor.TRANSPARENT
}

/**
 * The when has no else branch, so a new public variant will not compile until it gets a request
 * counterpart.
 */
internal fun SplitBadgeVariant.toNetworkSplitVariant(): NetworkSplitBadgeVariant = when (this) {
    SplitBadgeVariant.SIMPLE -> NetworkSplitBadgeVariant.SIMPLE
    SplitBadgeVariant.DETAILED -> NetworkSplitBadgeVariant.DETAILED
}
