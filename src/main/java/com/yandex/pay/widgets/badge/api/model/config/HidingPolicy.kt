package com.yandex.pay.widgets.badge.api.model.config

/** How the widget is hidden */
public enum class HidingPolicy {
    /** Will hide content */
    INVISIBLE,

    /** Will hide layout bounds */
    GONE
}
