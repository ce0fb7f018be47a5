package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * The variant of cashback badges.
 *
 * _Detailed_ — with info bubble detailing the amounts
 * _Simple_ — just text label
 * */
public enum class CashbackBadgeVariant {
    /** Badge with info bubble detailing the amounts */
    DETAILED,
    /** Just text label */
    SIMPLE,
}
