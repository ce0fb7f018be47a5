/*
 * Converts a micros amount to a two-decimal string; for example, 1234567 becomes 1.23.
 */
package ru.telbevia.app.presentation.utills.payservices.googlepay

import java.math.BigDecimal
import java.math.RoundingMode

fun Long.formatPrice(): String {
    return BigDecimal(this)
        .divide(PaymentsUtil.microsPerUnit)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()
}
