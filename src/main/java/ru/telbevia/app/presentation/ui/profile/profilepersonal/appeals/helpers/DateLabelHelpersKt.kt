/*
 * Turns raw date strings into display labels. Strings are parsed through DateFormatterChain and
 * compared with the device's current date via LocalDate.now(). A selector lambda picks an
 * OutPutFormat from the parsed date. If the selector picks DEFAULT, or if the input is null or
 * unparsable, the caller's defaultText is returned instead. formatPromocodeDate uses the DateType
 * classification to also choose the text and colour pair.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

import android.content.res.Resources
import java.time.LocalDate
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import timber.log.Timber

/**
 * Today maps to DEFAULT, so callers show defaultText. Other dates in the current year use "dd
 * MMMM", and any other year uses FULL with the year.
 */
private val defaultDateFormatSelector: (LocalDate) -> OutPutFormat = { date ->
    when {
        date.equalsToday() -> OutPutFormat.DEFAULT
        (date.isThisYear()) -> OutPutFormat.DAY_AND_MONTH
        else -> OutPutFormat.FULL
    }
}

/**
 * Same as the default selector, except that current-year dates use "d MMMM" without a leading
 * zero, e.g. "5 March" instead of "05 March".
 */
private val dateFormatShortDaySelector: (LocalDate) -> OutPutFormat = { date ->
    if (date.equalsToday()) {
        OutPutFormat.DEFAULT
    } else if (date.isThisYear()) {
        OutPutFormat.SHORT_DAY_AND_MONTH
    } else {
        OutPutFormat.FULL
    }
}

/**
 * Returns a lambda that inserts an already formatted date into the string resource formatRes.
 */
internal fun Resources.createFormatter(
    formatRes: Int
): (String) -> String = { date ->
    getString(formatRes, date)
}

/**
 * The date is always rendered in FULL format before dateFormatter wraps it. For example,
 * "2024-03-05" becomes "05 March 2024", which is then passed to dateFormatter. Null or unparsable
 * input skips the wrapper and returns defaultText unchanged.
 */
internal fun formatOrDefault(
    originalDate: String?,
    defaultText: String,
    dateFormatter: (String) -> String
): String {
    val date = originalDate ?: return defaultText

    return DateFormatterChain()
        .formatToOutput(date)
        ?.let(dateFormatter)
        ?: defaultText
}

internal fun formatDateBySelector(
    originalDate: String?,
    defaultText: String = "",
    dateFormatSelector: (LocalDate) -> OutPutFormat = defaultDateFormatSelector
): String {
    val date = originalDate ?: return defaultText
    val chainFormatter = DateFormatterChain()
    val parsedDate = chainFormatter.parseToDate(date) ?: return defaultText

    // The identity check drops DEFAULT before formatting, so its empty pattern is never applied
    // and today's date yields defaultText.
    return dateFormatSelector(parsedDate)
        .takeIf { it !== OutPutFormat.DEFAULT }
        ?.let {
            chainFormatter.format(parsedDate, it.format)
        } ?: defaultText
}

/**
 * Works like formatDateBySelector for a date that is already parsed, so only the DEFAULT selection
 * falls back to defaultText.
 */
internal fun formatLocalDateBySelector(
    date: LocalDate,
    defaultText: String = "",
    dateFormatSelector: (LocalDate) -> OutPutFormat = defaultDateFormatSelector
): String {
    val chainFormatter = DateFormatterChain()
    return dateFormatSelector(date)
        .takeIf { it !== OutPutFormat.DEFAULT }
        ?.let {
            chainFormatter.format(date, it.format)
        } ?: defaultText
}

/**
 * Форматирует дату по входящей строке
 * позитив кейс: yyyy-MM-dd, yyyy-MM-dd'T'HH:mm:ss, dd.MM.yyyy
 * @return (dateText, color, backgroundColor)
 */
internal fun formatPromocodeDate(
    originalDate: String?,
    resourceManager: ResourceManager
): Triple<String?, Int, Int> {
    try {
        // Null input is treated as REGULAR, so it is shown through the regular template with an
        // empty date.
        return when (originalDate?.let { dateTypeOf(it) } ?: DateType.REGULAR) {
            DateType.TODAY -> Triple(
                resourceManager.getString(R.string.promocodes_end_date_today),
                resourceManager.getColor(R.color.ui_primary_red),
                resourceManager.getColor(R.color.ui_primary_red)
            )

            DateType.TOMORROW -> Triple(
                resourceManager.getString(R.string.promocodes_end_date_tomorrow),
                resourceManager.getColor(R.color.ui_primary_red),
                resourceManager.getColor(R.color.ui_primary_red)
            )

            DateType.THIS_YEAR -> {
                // The selector is fixed, so a current-year date such as "2024-03-05" is rendered
                // "5 March" regardless of the default selector.
                val shortDate = formatDateBySelector(originalDate) {
                    OutPutFormat.SHORT_DAY_AND_MONTH
                }
                Triple(
                    resourceManager.getFormattedString(
                        R.string.promocodes_end_date_regular,
                        shortDate
                    ),
                    resourceManager.getColor(R.color.ui_primary_black),
                    resourceManager.getColor(R.color.gray_797979)
                )
            }

            // The regular template receives the original string as-is, not a reformatted date.
            DateType.REGULAR -> Triple(
                resourceManager.getFormattedString(
                    R.string.promocodes_end_date_regular,
                    originalDate.orEmpty()
                ),
                resourceManager.getColor(R.color.ui_primary_black),
                resourceManager.getColor(R.color.gray_797979)
            )
        }
    } catch (e: Exception) {
        // Any exception from parsing or resource lookup is logged, and the regular black and gray
        // styling is returned instead.
        Timber.tag("DateLabelHelpers/formatPromocodeDate")
            .e(e, "Can't format promocode date: $originalDate")

        return Triple(
            resourceManager.getFormattedString(R.string.promocodes_end_date_regular, originalDate.toString()),
            resourceManager.getColor(R.color.ui_primary_black),
            resourceManager.getColor(R.color.gray_797979)
        )
    }
}


/**
 * Возвращает селектор форматирования с коротким днём
 */
internal fun getShortDayFormatSelector() = dateFormatShortDaySelector

/**
 * Для переданной строки с датой возвращает её тип из [DateType]
 * @param originalDate формат входящей даты:
 * позитив кейс: yyyy-MM-dd, yyyy-MM-dd'T'HH:mm:ss, dd.MM.yyyy
 */
internal fun dateTypeOf(originalDate: String): DateType {
    // The order of checks decides overlaps. Today is never reported as THIS_YEAR. On 31 December,
    // a date of 1 January is TOMORROW even though it falls in another year.
    val parsedDate = DateFormatterChain()
        .parseToDate(originalDate)
        ?: return DateType.REGULAR
    return when {
        parsedDate.equalsToday() -> DateType.TODAY
        parsedDate.isTomorrow() -> DateType.TOMORROW
        parsedDate.isThisYear() -> DateType.THIS_YEAR
        else -> DateType.REGULAR
    }
}

/**
 * Compares only the year with the device's current date, so the result changes when the date is
 * checked after midnight on 31 December.
 */
internal fun LocalDate.isThisYear(): Boolean {
    return this.year == LocalDate.now().year
}


private fun LocalDate.equalsToday(): Boolean {
    return this == LocalDate.now()
}

private fun LocalDate.isTomorrow(): Boolean {
    return this == LocalDate.now().plusDays(1)
}
