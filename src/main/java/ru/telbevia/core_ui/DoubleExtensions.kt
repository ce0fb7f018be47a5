package ru.telbevia.core_ui

import java.util.Date

/**
 * Конвертирование секунд формата [Double] в [Date].
 * [this] секундами должны быть в unix формате.
 */
fun Double.secondsToDate(): Date {
    // Fractions below a millisecond are truncated, e.g. 1.5 s becomes 1500 ms.
    return Date((this * 1000).toLong())
}
