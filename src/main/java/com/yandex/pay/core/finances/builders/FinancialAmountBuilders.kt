package com.yandex.pay.core.finances.builders

import com.yandex.pay.core.finances.FinancialAmount

/**
 * Wraps this string into a [FinancialAmount].
 */
public fun String.toFinancialAmount(): FinancialAmount = FinancialAmount(this)
