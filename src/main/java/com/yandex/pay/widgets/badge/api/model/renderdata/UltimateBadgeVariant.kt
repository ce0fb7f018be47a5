package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * The variant of Ultimate badges.
 *
 * _Detailed_ — with info bubble detailing the amounts and label
 * _Simple_ — just label
 * */
public enum class UltimateBadgeVariant {
    /** Badge with info bubble detailing the amounts and label */
    DETAILED,

    /** Just label */
    SIMPLE,
}
