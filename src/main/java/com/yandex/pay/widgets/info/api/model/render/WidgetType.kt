/*
 * Enumerates the two widget kinds on offer: SPLIT and CASHBACK.
 */
package com.yandex.pay.widgets.info.api.model.render

public enum class WidgetType {
    SPLIT,

    CASHBACK,
}
