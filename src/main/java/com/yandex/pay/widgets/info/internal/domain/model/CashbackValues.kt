/*
 * Groups three BigDecimal cashback amounts: total, cashback and plus card values.
 */
package com.yandex.pay.widgets.info.internal.domain.model

import java.math.BigDecimal

internal data class CashbackValues(
    val totalCashbackAmount: BigDecimal,
    val cashbackAmount: BigDecimal,
    val plusCardAmount: BigDecimal,
)
