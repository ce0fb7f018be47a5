/*
 * Parses date strings with SimpleDateFormat, either into a Calendar or into another text pattern,
 * and compares calendars with the current moment. Parse failures are printed and returned as null
 * instead of thrown.
 */
package ru.telbevia.core_ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun convertDateFormat(
    inputDateTime: String,
    inputPattern: String,
    outputPattern: String,
    inputLocale: Locale = Locale.getDefault(),
    outputLocale: Locale = Locale.getDefault(),
): String? {
    return try {
        val inputFormat = SimpleDateFormat(inputPattern, inputLocale)
        val outputFormat = SimpleDateFormat(outputPattern, outputLocale)
        // A null parse result gives a null output string, and a ParseException for text that does
        // not match inputPattern lands in the catch.
        inputFormat.parse(inputDateTime)?.let(outputFormat::format)
    } catch (t: Throwable) {
        t.printStackTrace()
        return null
    }
}

fun getCurrentCalendar() = Calendar.getInstance()

/**
 * Метод вернет true если дата календаря раньше текущего времени.
 */
fun Calendar.isBeforeNow() = before(getCurrentCalendar())

/**
 * Парсит строку даты для получения calendar
 */
fun String.parseCalendar(pattern: String): Calendar? {
    return try {
        val calendar = getCurrentCalendar()
        // Parsing always uses English month and day names, whatever the device locale; the
        // calendar keeps the default time zone.
        val parsedDate = SimpleDateFormat(pattern, Locale.ENGLISH).parse(this) ?: return null
        calendar.time = parsedDate
        calendar
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }
}
