/*
 * Shifts dates by days, weeks or months and turns dates into text, including parsing of
 * year-month-day strings. Formats from createFormat and currentDateTime use the locale from
 * App.instance.getLocaleOrDefault, while the day-month and weekday helpers always use a Russian
 * locale. Each call builds a new SimpleDateFormat, so calls share no formatter.
 */
package ru.telbevia.app.presentation.utills

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.telbevia.app.App
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.core_ui.getCurrentCalendar

object DateFormatter {

    private fun createFormat(pattern: String): DateFormat {
        return SimpleDateFormat(pattern, App.instance.getLocaleOrDefault())
    }

    fun createRussianFormat(pattern: String): DateFormat {
        return SimpleDateFormat(pattern, Locale("ru", "RU"))
    }

    fun createDotDateFormat(): DateFormat {
        return createFormat("dd.MM.yyyy")
    }

    /**
     * Calendar.add moves backwards for negative counts and carries over into the next month or
     * year as needed.
     */
    fun Date.addDays(days: Int): Date {
        return getCurrentCalendar().apply {
            time = this@addDays
            add(Calendar.DATE, days)
        }.time
    }

    fun Date.addWeeks(weeks: Int): Date {
        return getCurrentCalendar().apply {
            time = this@addWeeks
            add(Calendar.WEEK_OF_YEAR, weeks)
        }.time
    }

    /**
     * Calendar.add keeps the day inside the target month, so adding a month to day 31 lands on the
     * last day of a shorter month.
     */
    fun Date.addMonths(months: Int): Date {
        return getCurrentCalendar().apply {
            time = this@addMonths
            add(Calendar.MONTH, months)
        }.time
    }

    fun formatDate(date: Date?, dateFormat: DateFormat): String {
        return date?.let { dateFormat.format(it) } ?: ""
    }

    /**
     * Any parse failure is caught by runCatching and yields null instead of throwing.
     */
    fun formatDayMonth(date: String) = kotlin.runCatching {
        val calc = createRussianFormat("dd MMMM")
        val parse = createRussianFormat("yyyy-MM-dd")
        return@runCatching calc.format(parse.parse(date) ?: Date())
    }.getOrNull()

    fun formatWeekday(date: String) = kotlin.runCatching {
        val calc = createRussianFormat("EEEE")
        val parse = createRussianFormat("yyyy-MM-dd")
        return@runCatching calc.format(parse.parse(date) ?: Date())
    }.getOrNull()

    fun currentDateTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", App.instance.getLocaleOrDefault())
            .format(getCurrentCalendar().time)
    }
}
