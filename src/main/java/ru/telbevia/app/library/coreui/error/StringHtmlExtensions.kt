/*
 * Removes everything between angle brackets, even across newlines, so "<b>Hi</b>" becomes "Hi".
 */
package ru.telbevia.app.library.coreui.error

fun String.stripHtmlTags(): String {
    return this.replace(Regex("<(.|\n)*?>"), "")
}
