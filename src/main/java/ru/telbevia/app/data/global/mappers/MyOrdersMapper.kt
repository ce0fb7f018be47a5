package ru.telbevia.app.data.global.mappers

/**
 * Replacements run in order, matching literal text, not regex.
 */
fun String.sanitizeText() = this
    .replace("\\s+", " ")
    .replace("&nbsp;", " ")
    .replace("\\u00a0", " ")
    .replace("\\n", "")
    .replace("\\u003d", "=")
    .replace("\\u003c", "<")
    .replace("\\u003e", ">")
    .replace("\\u0027", "'")
    .replace("\\", "\"")
    .replace("\\t", " ")
