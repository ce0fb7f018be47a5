/*
 * Enumerates the three background options for a widget: standard, transparent or custom.
 */
package com.yandex.pay.widgets.info.api.model.render.ultimate

/**
 * Фон
 */
public enum class WidgetBackground {
    STANDARD,
    TRANSPARENT,
    CUSTOM,
}
