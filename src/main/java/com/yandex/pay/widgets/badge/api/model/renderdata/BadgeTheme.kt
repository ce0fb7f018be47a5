package com.yandex.pay.widgets.badge.api.model.renderdata

/** Color theme for widget */
public enum class BadgeTheme {

    /** Will match the light theme of the application */
    LIGHT,

    /** Will match the dark theme of the application */
    DARK,

    /** Will use the system theme */
    SYSTEM,
}
