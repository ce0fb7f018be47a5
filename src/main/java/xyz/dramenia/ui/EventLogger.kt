package xyz.dramenia.ui

import android.util.Log

/**
 * Formats a [LogMessage] with its values and hands the line to the host's log listener; with debug
 * enabled in the settings the line also goes to Logcat under [tag]. A message whose detail is set
 * (the invocation id) is prefixed with it.
 */
class EventLogger(
    private val settings: ViewSettings,
    private val listener: TextSubmitter,
    private val tag: String
) {
    fun log(message: LogMessage, vararg values: String?) {
        val text = String.format(message.template, *values)
        val line = if (message.detail.isEmpty()) text else "${message.detail}: $text"
        listener.submit(line)
        if (settings.isEnabled) Log.d(tag, line)
    }

    fun logEvent(message: LogMessage) = log(message)

    fun logError(error: Throwable) = log(LogMessage.EXCEPTION, error.toString())
}
