/*
 * Enumerates split currency codes; RUB is the only constant defined.
 */
package com.yandex.pay.widgets.info.internal.domain.model

internal enum class SplitCurrencyCode {
    RUB
}
