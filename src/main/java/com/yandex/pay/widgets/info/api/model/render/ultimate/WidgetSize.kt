/*
 * Enumerates the two widget sizes that can be chosen: small and medium.
 */
package com.yandex.pay.widgets.info.api.model.render.ultimate

public enum class WidgetSize {
    SMALL,
    MEDIUM,
}
