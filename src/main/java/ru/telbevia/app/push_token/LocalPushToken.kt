/*
 * Reads and stores one push token. saveToken returns whether the write succeeded.
 */
package ru.telbevia.app.push_token

interface LocalPushToken {
    val token: String?

    fun saveToken(token: String): Boolean
}
