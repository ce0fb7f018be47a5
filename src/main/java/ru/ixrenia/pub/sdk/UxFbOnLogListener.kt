package ru.ixrenia.pub.sdk

/**
 * Implemented by the host app to receive every SDK log line.
 */
interface UxFbOnLogListener {
    fun uxFbOnLog(message: String)
}
