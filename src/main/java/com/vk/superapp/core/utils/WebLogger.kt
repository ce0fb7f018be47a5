/*
 * Routes SDK log calls through one composite logger that passes each message to every registered
 * sink. The public methods turn each call into a numeric level, pass the message through
 * SecureInfoStripper.b.b().b, and hand it to the composite. The composite starts with only the
 * logcat adapter and grows as addLogger wraps external SDK loggers. Each adapter maps the level
 * back to its own calls, and any level other than 1, 3 or 4, including 2, takes the default
 * branch.
 */
package com.vk.superapp.core.utils

import com.vk.api.sdk.utils.SecureInfoStripper
import com.vk.log.L

/**
 * Entry point to SDK logging.
 */
object WebLogger {

    // Levels: 1 - debug, 2 - verbose, 3 - warning, 4 - error
    interface Logger {
        fun log(level: Int, msg: String? = null, err: Throwable? = null)
    }

    /**
     * Created on first use, so the logcat adapter is in the set before any external logger is
     * added to it.
     */
    private val compositeLogger = lazy { CompositeLogger.create(LogcatLoggerAdapter()) }
    private val logger: CompositeLogger
        get() = compositeLogger.value

    /**
     * Adds new logger with already defined [com.vk.api.sdk.utils.log.Logger] to composite logger.
     */
    fun addLogger(extLogger: com.vk.api.sdk.utils.log.Logger) {
        // Each call makes a new adapter, compared by identity, so adding the same SDK logger twice
        // makes it receive every message twice.
        logger.add(SdkLoggerAdapter(extLogger))
    }

    /**
     * Sends debug message to logs.
     */
    fun logDebug(msg: String?) {
        logger.log(1, SecureInfoStripper.b.b().b(msg))
    }

    /**
     * Sends error message to logs.
     */
    fun logError(msg: String?) {
        logger.log(4, SecureInfoStripper.b.b().b(msg))
    }

    /**
     * Sends error message with [error] details to logs.
     */
    fun logErrorWithCause(msg: String?, error: Throwable?) {
        logger.log(4, SecureInfoStripper.b.b().b(msg), error)
    }

    /**
     * Sends [error] details to logs.
     */
    fun logThrowable(error: Throwable?) {
        // This fixed text skips the stripper call, and the details come only from the throwable,
        // which may be null.
        logger.log(4, "An error occurred", error)
    }

    /**
     * Sends verbose message to logs.
     */
    fun logVerbose(msg: String?) {
        logger.log(2, SecureInfoStripper.b.b().b(msg))
    }

    /**
     * Sends warning message to logs.
     */
    fun logWarning(msg: String?) {
        logger.log(3, SecureInfoStripper.b.b().b(msg))
    }

    internal class LogcatLoggerAdapter : Logger {

        override fun log(level: Int, msg: String?, error: Throwable?) {
            // Messages from the public methods arrive already passed through this call, so they go
            // through it a second time here.
            val safeMsg = SecureInfoStripper.b.b().b(msg)
            when (level) {
                1 -> {
                    if (error != null) L.f(error, "$safeMsg") else L.g("$safeMsg")
                }
                3 -> {
                    if (error != null) L.x(error, "$safeMsg") else L.y("$safeMsg")
                }
                4 -> {
                    if (error != null) L.i(error, "$safeMsg") else L.j("$safeMsg")
                }
                else -> {
                    if (error != null) L.v(error, "$safeMsg") else L.w("$safeMsg")
                }
            }
        }
    }

    private class SdkLoggerAdapter(private val sdkLogger: com.vk.api.sdk.utils.log.Logger) : Logger {
        override fun log(level: Int, msg: String?, err: Throwable?) {
            when (level) {
                1 -> {
                    // A null message becomes the text "null" through the string template instead
                    // of staying null.
                    sdkLogger.a(com.vk.api.sdk.utils.log.Logger.LogLevel.DEBUG, "$msg", err)
                }
                3 -> {
                    sdkLogger.a(com.vk.api.sdk.utils.log.Logger.LogLevel.WARNING, "$msg", err)
                }
                4 -> {
                    sdkLogger.a(com.vk.api.sdk.utils.log.Logger.LogLevel.ERROR, "$msg", err)
                }
                else -> {
                    sdkLogger.a(com.vk.api.sdk.utils.log.Logger.LogLevel.VERBOSE, "$msg", err)
                }
            }
        }
    }

    internal class CompositeLogger(private val loggers: HashSet<Logger>) : Logger {

        companion object {
            fun create(vararg logger: Logger): CompositeLogger {
                return CompositeLogger(logger.toHashSet())
            }
        }

        override fun log(level: Int, msg: String?, err: Throwable?) {
            // HashSet iteration order is unspecified, so the sinks receive each message in no
            // fixed order.
            loggers.forEach { it.log(level, msg, err) }
        }

        fun add(logger: Logger) {
            loggers.add(logger)
        }
    }
}
