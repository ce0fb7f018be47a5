/*
 * Converts the public ultimate badge variant into the request-model variant one to one; with no
 * else branch, a new variant must be mapped before the code compiles.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import com.yandex.pay.widgets.badge.api.model.renderdata.UltimateBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.UltimateBadgeVariant as NetworkUltimateBadgeVariant

internal fun UltimateBadgeVariant.toNetworkUltimateVariant(): NetworkUltimateBadgeVariant = when (this) {
    UltimateBadgeVariant.SIMPLE -> NetworkUltimateBadgeVariant.SIMPLE
    UltimateBadgeVariant.DETAILED -> NetworkUltimateBadgeVariant.DETAILED
}
