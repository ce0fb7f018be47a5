/*
 * Removes every substring running from "<" to the next ">" using a regex, so "<b>Hi</b>" becomes
 * "Hi".
 */
package ru.telbevia.app.data.global.mappers

object Utils {

    fun String.stripHtmlTags(): String {
        return this.replace("<[^>]+>".toRegex(), "")
    }
}
