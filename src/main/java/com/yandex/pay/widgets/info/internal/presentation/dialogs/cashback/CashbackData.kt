/*
 * Carries a total amount and two nullable cashback amounts for the dialog.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

import java.math.BigDecimal

internal data class CashbackData(
    val totalAmount: BigDecimal,
    val cashback: BigDecimal?,
    val plusCardCashback: BigDecimal?
)
