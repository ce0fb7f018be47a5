package com.yandex.pay.widgets.badge.api.model.renderdata

/** The colors used in the badge with split style. */
public enum class SplitBadgeColor {
    /** Use primary color of the app theme. */
    PRIMARY,

    /** Use green scheme in all themes. */
    GREEN,

    /** Use grey scheme in all themes. */
    GREY,

    /** Do not draw the background. */
    TRANSPARENT,
}
