/*
 * Parses date strings by trying each input pattern in list order and keeping the first that
 * succeeds. The result is either returned as a LocalDate or re-rendered with the output pattern. A
 * pattern has to match the whole string. For example, "05.03.2024" fails "yyyy-MM-dd" and the ISO
 * date-time pattern, then parses with "dd.MM.yyyy". With the FULL output it becomes "05 March
 * 2024", with month names following the default locale. The time part of "yyyy-MM-dd'T'HH:mm:ss"
 * input is dropped, because only a LocalDate is kept.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Класс для форматирования дат по списку указанных входных форматов
 */
internal class DateFormatterChain(
    private val outPutFormat: String = OutPutFormat.FULL.format,
    private val inputFormats: List<String> = listOf(
        "yyyy-MM-dd",
        "yyyy-MM-dd'T'HH:mm:ss",
        "dd.MM.yyyy"
    )
) {
    /**
     * При ошибке парсинга входящей даты возвращает null
     */
    fun formatToOutput(dateAsString: String) = inputFormats.firstNotNullOfOrNull { inputFormat ->
        tryFormatDate(dateAsString, inputFormat, outPutFormat)
    }

    /**
     * Renders an already parsed date with any pattern, independent of the configured input and
     * output patterns.
     */
    fun format(date: LocalDate, format: String): String? {
        return formatLocalDate(date, format)
    }

    /**
     * При ошибке парсинга входящей даты возвращает null
     */
    fun parseToDate(dateAsString: String): LocalDate? {
        return inputFormats.firstNotNullOfOrNull { inputFormat ->
            parseLocalDate(dateAsString, inputFormat)
        }
    }

    /**
     * Builds both formatters for each attempt. A parse failure yields null, so
     * firstNotNullOfOrNull moves on to the next input pattern.
     */
    private fun tryFormatDate(
        dateAsString: String,
        inputPattern: String,
        outputPattern: String
    ): String? {
        try {
            val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)
            return LocalDate.parse(dateAsString, inputFormatter).format(outputFormatter)
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    private fun formatLocalDate(date: LocalDate, outputPattern: String): String? {
        try {
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)
            return date.format(outputFormatter)
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    private fun parseLocalDate(
        dateAsString: String,
        inputPattern: String
    ): LocalDate? {
        try {
            val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
            return LocalDate.parse(dateAsString, inputFormatter)
        } catch (e: DateTimeParseException) {
            return null
        }
    }

}
