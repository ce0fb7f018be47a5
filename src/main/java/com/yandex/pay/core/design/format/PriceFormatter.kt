package com.yandex.pay.core.design.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Deprecated("Use com.yandex.pay.core.design.widget.amount.view.FormatterType")
object PriceFormatter {

    fun formatPrice(
        currency: Currency,
        locale: Locale,
        value: String,
        isNeedToRemoveFraction: Boolean
    ): String {
        // Input that doesn't parse as a number is returned unchanged rather than failing.
        val bigDecimal = value.toBigDecimalOrNull()

        if (bigDecimal != null) {
            val numberFormat = NumberFormat.getCurrencyInstance(locale)
            numberFormat.currency = currency
            // Whole amounts always drop the fraction: "1.00" shows as "$1" in USD, not "$1.00".
            // The flag forces this for any value, rounded by NumberFormat's default HALF_EVEN.
            if (bigDecimal.isWholeAmount() || isNeedToRemoveFraction) {
                numberFormat.maximumFractionDigits = 0
            }

            return numberFormat.format(bigDecimal) ?: value

        } else {
            return value
        }
    }

    /**
     * Checks whether the value is a whole number.
     * For example:
     * - For the value "100.001", the function will return `false`, because it is not a whole number.
     * - For the value "1.00", the function will return `true`, because the value is a whole number,
     * even though it has 2 decimal places.
     * - For values "100" and "1", the function will return `true`, as they are whole numbers.
     */
    private fun BigDecimal.isWholeAmount(): Boolean {
        // Zero short-circuits; otherwise "100.001" keeps scale 3 after stripping, so it is not
        // whole.
        return this.signum() == 0 ||
                this.scale() <= 0 ||
                this.stripTrailingZeros().scale() <= 0
    }
}
