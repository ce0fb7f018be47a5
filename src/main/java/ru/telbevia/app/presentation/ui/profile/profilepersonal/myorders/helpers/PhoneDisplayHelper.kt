package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers

/**
 * Применение маски телефона: X в маске заменяется символами из строки по порядку, литералы остаются.
 */
fun applyPhoneMask(phoneRaw: String, mask: String): String {
    val digits = phoneRaw.trim()
    val maskTrimmed = mask.trim()
    // Starts at -1 so the first pre-incremented 'X' reads index 0.
    var digitIndex = -1
    return (0 until maskTrimmed.length).map { i ->
        val char = maskTrimmed[i]
        if (char == 'X') {
            // Unused input characters are dropped and unfilled 'X's stay; "9161234567" gives "+7
            // (916) 123 45 67".
            digitIndex++
            digits.getOrNull(digitIndex) ?: char
        } else char
    }.joinToString("").trim()
}

/**
 * Форматирует телефон по маске +7 (XXX) XXX XX XX.
 */
fun formatPhone(phoneRaw: String): String {
    return applyPhoneMask(phoneRaw, "+7 (XXX) XXX XX XX")
}
