package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object BonusCardFormatUtils {

    private const val GROUP_SIZE = 4

    // Negative pattern equals the positive one, so the sign is never shown
    private val numberFormatter: DecimalFormat by lazy {
        DecimalFormat("#,###;#,###").apply {
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                // Grouping uses a plain space rather than the locale's separator.
                groupingSeparator = ' '
            }
        }
    }

    /**
     * Formats a number with space as group separator
     * e.g. 1234 -> "1 234", 987654 -> "987 654"
     */
    fun formatAmount(value: Int): String {
        // Zero skips the formatter and returns "0". Negatives lose their sign, e.g. -1234 -> "1
        // 234".
        return if (value == 0) "0" else numberFormatter.format(value)
    }

    /**
     * e.g. "1234567812345678" -> "№ 1234 5678 1234 5678"
     */
    fun formatCardNumber(cardNumber: String): String {
        val cleanNumber = cardNumber
        // The last group may be shorter, e.g. "123456" -> "№ 1234 56".
        val groups = cleanNumber.chunked(GROUP_SIZE)
        return "\u2116 ${groups.joinToString(" ")}"
    }
}
