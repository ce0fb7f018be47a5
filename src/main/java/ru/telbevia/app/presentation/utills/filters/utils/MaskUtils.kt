package ru.telbevia.app.presentation.utills.filters.utils

/**
 * An array of symbols, which represent different types of a masked char.
 */
private val maskChars = arrayOf('A', '0')

/**
 * Extract all masked chars from [dest], which are the masking chars defined in the [mask].
 */
internal fun extractMaskedChars(mask: CharSequence, dest: CharSequence?): List<Char> {
    val result = mutableListOf<Char>()
    // Mask positions map one-to-one to dest positions, and literal mask chars are skipped.
    // Example: mask "00-00" with dest "12-3" gives [1, 2, 3].
    for (i in mask.indices) {
        if (!isMaskAt(mask, i)) continue
        // A null or shorter dest just yields fewer chars.
        val c: Char? = dest?.getOrNull(i)
        if (c != null) result.add(c)
    }
    return result
}

/**
 * Whether [maskCharacter] is a masking char, such as `A` or `0`.
 */
internal fun isMaskChar(maskCharacter: Char): Boolean {
    return maskCharacter in maskChars
}

/**
 * Whether there is masking char at the [pos] position at the [mask].
 */
internal fun isMaskAt(mask: CharSequence, pos: Int): Boolean {
    return isMaskChar(mask.getOrNull(pos) ?: return false)
}

/**
 * Whether masked char at the position [pos] of a [mask] matches with the character [c].
 * Method is null-safe, false is returned if [pos] is invalid for the [mask].
 */
internal fun matchesMaskAt(mask: CharSequence, c: Char, pos: Int): Boolean {
    val maskCharacter = mask.getOrNull(pos) ?: return false
    // Any char other than 'A' or '0' is a literal and must match exactly. A pos outside the mask
    // returns false above.
    return when (maskCharacter) {
        'A' -> c.isLetter()
        '0' -> c.isDigit()
        else -> c == maskCharacter
    }
}

/**
 * Creates a single local string builder and sequently appends all characters, writes it to.
 * String builder is returned as a result.
 */
internal fun List<Char>.charsToBuilder(): StringBuilder {
    val sb = StringBuilder()
    forEach { sb.append(it) }
    return sb
}
