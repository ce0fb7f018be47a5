/*
 * Defines the sealed error types passed to reportError, each with a type tag and a title. Only
 * Exception exposes a throwable. Its title falls back from details to the exception message and
 * then to a fixed placeholder. Both variants build a JSON payload when they are constructed,
 * stamping the current time: Exception stores it as a string and Logic as a number.
 */
package com.yandex.pay.core.analytics.api.errors

import org.json.JSONObject

public sealed class RtmError(internal val errorType: String, val title: String) {
    public open val throwable: Throwable?
        get() = null

    public data class Exception(
        private val exception: Throwable,
        private val details: String? = null,
        val additional: Any? = null,
    ) : RtmError("Exception", details ?: exception.message ?: "<no details>") {
        private val payload = JSONObject().apply {
            put("timestamp", System.currentTimeMillis().toString())
            put("exception_name", exception.javaClass.canonicalName)
            put("message", exception.message)
            put("payload", additional)
        }

        override val throwable: Throwable
            get() = exception
    }

    public data class Logic(private val details: String) : RtmError("Logic", details) {
        private val payload = JSONObject().apply {
            put("timestamp", System.currentTimeMillis())
        }
    }
}
