package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.utils

/**
 * Only the last 10 digits count, so "+7 900 123-45-67" equals "89001234567"; digitless strings
 * match.
 */
fun arePhonesSame(phone0: String, phone1: String): Boolean {
    return phone0.extractDigits() == phone1.extractDigits()
}

// Keeps only the digits, then compares by the last 10 of them
private fun String.extractDigits(): String {
    return buildString {
        for (ch in this@extractDigits) {
            if (Character.isDigit(ch)) {
                append(ch)
            }
        }
    }.takeLast(10)
}
