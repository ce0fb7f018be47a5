package com.yandex.pay.widgets.badge.api.model.renderdata

/** The colors used in the badge with cashback style. */
public enum class CashbackBadgeColor {
    /** Use primary color of the app theme. */
    PRIMARY,

    /** Use grey scheme in all themes. */
    GREY,

    /** Do not draw the background. */
    TRANSPARENT,
}
