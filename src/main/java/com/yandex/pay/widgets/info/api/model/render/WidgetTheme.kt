package com.yandex.pay.widgets.info.api.model.render

/**
 * Colour scheme a widget is drawn with.
 */
public enum class WidgetTheme {
    /**
     * Light theme
     */
    LIGHT,

    /**
     * Dark theme
     */
    DARK,

    /**
     * Choose theme automatically, according to system theme
     */
    SYSTEM,
}
