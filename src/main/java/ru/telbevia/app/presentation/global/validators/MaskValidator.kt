/*
 * Phone string helpers: swap a leading 8 for the 7 country code, fit digits into a mask, and turn
 * runs of 9 into bracketed zeros.
 */
package ru.telbevia.app.presentation.global.validators

// Turns a leading 8 into the 7 country code
fun String.normalizePhone(): String {
    return if (getOrNull(0) == '8') {
        replaceFirst('8', '7')
    } else this
}

fun String.applyMask(
    mask: String = "+$1($2)$3-$4-$5",
): String {
    // Example: +79161234567 loses its plus, splits into 7, 916, 123, 45, 67 and becomes
    // +7(916)123-45-67.
    return removePrefix("+").replace(
        regex = Regex("(^[\\d])(.[\\d].)(.[\\d].)(.[\\d])(.[\\d])"),
        replacement = mask,
    )
}

fun String.bracketNineDigits(): String {
    // Example: 99-99 becomes [99]-[99], then [00]-[00].
    return replace(regex = Regex(pattern = "([9]+)"), replacement = "[$1]")
        .replace(oldValue = "9", newValue = "0")
}
