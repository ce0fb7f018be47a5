/*
 * Computes integer percent discounts from current and old values.
 */
package ru.telbevia.utils

object MathUtils {
    fun discount(currentValue: Int, oldValue: Int): Int {
        // Truncates toward zero: 67 against 100 gives 33; 70 against 90 gives 22.
        return (100 - currentValue * 100.0 / oldValue).toInt()
    }
}
