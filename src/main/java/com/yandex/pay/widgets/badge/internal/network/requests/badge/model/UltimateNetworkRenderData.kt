/*
 * Serializable render data that holds a badge theme, alignment and variant, as one implementation
 * of NetworkRenderData.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UltimateNetworkRenderData(
    val theme: BadgeTheme,
    val align: BadgeAlign,
    val variant: UltimateBadgeVariant,
) : NetworkRenderData
