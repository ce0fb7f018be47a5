package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * The variant of split badges.
 *
 * _Detailed_ — with info bubble detailing the amounts and label
 * _Simple_ — just label
 * */
public enum class SplitBadgeVariant {
    /** Badge with info bubble detailing the amounts and label */
    DETAILED,

    /** Just label */
    SIMPLE,
}
