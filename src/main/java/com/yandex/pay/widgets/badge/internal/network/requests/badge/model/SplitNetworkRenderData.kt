/*
 * Split badge render settings: shared theme and alignment plus split-specific color and variant,
 * serialized as one NetworkRenderData case.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitNetworkRenderData(
    val theme: BadgeTheme,
    val align: BadgeAlign,
    val color: SplitBadgeColor,
    val variant: SplitBadgeVariant,
) : NetworkRenderData
