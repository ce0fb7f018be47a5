package com.yandex.pay.widgets.badge.api.model.renderdata

/** The align used in the badge content. */
public enum class BadgeAlign {
    /**
     * Declaration order fixes each constant's ordinal and its position in values().
     */
    LEFT,
    CENTER,
    RIGHT,
}
