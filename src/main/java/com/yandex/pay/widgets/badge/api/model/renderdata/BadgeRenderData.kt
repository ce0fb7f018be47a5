/*
 * Models how one badge is drawn as a closed set of three styles that share theme and alignment, so
 * when-expressions over them stay exhaustive.
 */
package com.yandex.pay.widgets.badge.api.model.renderdata

public sealed interface BadgeRenderData {

    public data class SplitBadgeRenderData(
        val theme: BadgeTheme,
        val align: BadgeAlign,
        val color: SplitBadgeColor,
        val variant: SplitBadgeVariant,
    ) : BadgeRenderData

    public data class CashbackBadgeRenderData(
        val theme: BadgeTheme,
        val align: BadgeAlign,
        val color: CashbackBadgeColor,
        val variant: CashbackBadgeVariant,
    ) : BadgeRenderData

    /**
     * Carries no color field, unlike the other two styles.
     */
    public data class UltimateBadgeRenderData(
        val theme: BadgeTheme,
        val align: BadgeAlign,
        val variant: UltimateBadgeVariant,
    ) : BadgeRenderData
}
