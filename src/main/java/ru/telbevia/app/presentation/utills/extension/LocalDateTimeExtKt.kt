/*
 * Converts LocalDateTime to epoch milliseconds and parses strings in several date or date-time
 * layouts. parseDateTime tries every formatter as a full date-time first, then as a bare date, and
 * takes the time of a bare date from the clock. formatLongDate formats a value for display.
 */
package ru.telbevia.app.presentation.utills.extension

import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import timber.log.Timber

/**
 * The value is read as UTC, unlike toEpochMillis below. In a UTC+3 zone, 12:00 gives a
 * toEpochMillis result three hours smaller than this one.
 */
val LocalDateTime.time: Long
    get() = atZone(ZoneOffset.UTC)
        .toInstant()
        .toEpochMilli()

/**
 * Reads the value as wall time in the device zone.
 */
fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

private val dateTimeFormatters: List<DateTimeFormatter> = listOf(
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
    DateTimeFormatter.ISO_LOCAL_DATE_TIME,
    DateTimeFormatter.ISO_DATE_TIME,
    DateTimeFormatter.ofPattern("M/d/yyyy HH:mm:ss"),
    DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"),
    DateTimeFormatter.ofPattern("d/M/yyyy HH:mm:ss"),
)

private val dateFormatters: List<DateTimeFormatter> = listOf(
    DateTimeFormatter.ofPattern("yyyy-MM-dd"),
    DateTimeFormatter.ISO_LOCAL_DATE,   // "yyyy-MM-dd"
    DateTimeFormatter.ISO_DATE,         // "yyyy-MM-dd" + optional offset
    DateTimeFormatter.ofPattern("M/d/yyyy"),
    DateTimeFormatter.ofPattern("dd/MM/yyyy"),
    DateTimeFormatter.ofPattern("d/M/yyyy"),
)

/**
 * Date-time layouts come first. Month-first slash patterns come before day-first ones, so a value
 * whose first two parts are both 12 or less is read month-first, while a first part of 13 fails
 * M/d/yyyy and falls through to dd/MM/yyyy.
 */
private val allFormatters: List<DateTimeFormatter> =
    listOf(dateTimeFormatters, dateFormatters).flatten()

private fun String.parseDate(formatter: DateTimeFormatter): LocalDate {
    return LocalDate.parse(this, formatter)
}

private fun String.parseDateOrNull(formatter: DateTimeFormatter): LocalDate? {
    return try {
        parseDate(formatter)
    } catch (_: DateTimeParseException) {
        null
    }
}

fun String.parseDateTime(): LocalDateTime? {
    val dateTime = parseDateTimeAny()

    if (dateTime == null) {
        val date = parseDateAny()

        if (date != null) {
            // A date-only string gets the current time of day, so parsing the same string at
            // different moments gives different results.
            return LocalDateTime.of(date, LocalTime.now())
        }
    }

    return dateTime
}

private fun String.parseDateAny(): LocalDate? {
    for (formatter in allFormatters) {
        val res = parseDateOrNull(formatter)
        if (res != null) return res
    }
    return null
}

private fun String.parseDateTimeWith(formatter: DateTimeFormatter): LocalDateTime {
    return LocalDateTime.parse(this, formatter)
}

private fun String.parseDateTimeOrNull(formatter: DateTimeFormatter): LocalDateTime? {
    return try {
        parseDateTimeWith(formatter)
    } catch (_: DateTimeParseException) {
        null
    }
}

private fun String.parseDateTimeAny(): LocalDateTime? {
    // Date-only formatters carry no time, so LocalDateTime.parse fails with them and the loop
    // moves on.
    for (formatter in allFormatters) {
        val res = parseDateTimeOrNull(formatter)
        if (res != null) return res
    }
    return null
}

/**
 * The month name is written in full and in the default locale. On a DateTimeException the error is
 * logged and an empty string is returned.
 */
fun LocalDateTime.formatLongDate(): String = try {
    format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
} catch (ex: DateTimeException) {
    Timber.e(ex.localizedMessage)
    ""
}
