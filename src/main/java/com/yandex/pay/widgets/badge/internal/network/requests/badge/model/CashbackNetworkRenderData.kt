/*
 * Cashback badge render settings: shared theme and alignment plus cashback-specific color and
 * variant, serialized as one NetworkRenderData case.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackNetworkRenderData(
    val theme: BadgeTheme,
    val align: BadgeAlign,
    val color: CashbackBadgeColor,
    val variant: CashbackBadgeVariant,
) : NetworkRenderData
