/*
 * Enumerates the two header styles a widget can show: standard or minified.
 */
package com.yandex.pay.widgets.info.api.model.render.ultimate

public enum class WidgetHeader {
    STANDARD,

    /**
     * Minified header
     */
    MINIFIED,
}
