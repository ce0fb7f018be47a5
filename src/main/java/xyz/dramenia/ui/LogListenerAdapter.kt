package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbOnLogListener

/**
 * Passes each submitted message to uxFbOnLog. While the listener is null, messages are dropped.
 */
class LogListenerAdapter(var logListener: UxFbOnLogListener?) : TextSubmitter {
    override fun submit(message: String) {
        logListener?.uxFbOnLog(message)
    }
}
