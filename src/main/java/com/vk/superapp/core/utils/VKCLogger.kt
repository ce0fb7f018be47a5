/*
 * Adds the "[VKC]" prefix to messages and forwards them to WebLogger, all behind one enabled flag
 * that setEnabled switches at runtime.
 */
package com.vk.superapp.core.utils

internal object VKCLogger {

    /**
     * Starts true, so logging is on until setEnabled(false) is called; every method of this object
     * reads this flag.
     */
    private var enabled: Boolean = true

    /**
     * Takes the WebLogger call as a lambda, so the prefixed string is built only while logging is
     * enabled.
     */
    private fun logIfEnabled(function: () -> Unit) {
        if (enabled) function()
    }

    /**
     * Info messages go to the debug level, the same as logDebug.
     */
    fun logInfo(msg: String) {
        logIfEnabled {
            WebLogger.logDebug("[VKC] $msg")
        }
    }

    @Suppress("ConstPropertyName")
    fun logDebug(msg: String) {
        logIfEnabled {
            WebLogger.logDebug("[VKC] $msg")
        }
    }

    fun logError(msg: String, error: Throwable) {
        logIfEnabled {
            WebLogger.logErrorWithCause("[VKC] $msg", error)
        }

    }

    fun logThrowable(error: Throwable) {
        logIfEnabled {
            WebLogger.logErrorWithCause("[VKC] An error occurred", error)
        }
    }

    fun logWarning(msg: String) {
        logIfEnabled {
            WebLogger.logVerbose("[VKC] $msg")
        }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun logVerbose(msg: String) {
        logIfEnabled {
            WebLogger.logWarning("[VKC] $msg")
        }
    }
}
