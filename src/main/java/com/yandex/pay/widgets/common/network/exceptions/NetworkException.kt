/*
 * A sealed set of request failures that lets callers match on the subtype; each builds its message
 * from the request name, and only BadCodeException exposes a field, the HTTP code.
 */
package com.yandex.pay.widgets.common.network.exceptions

internal sealed class NetworkException(message: String) : Throwable(message) {
    data class EmptyBodyException(private val requestName: String) :
        NetworkException("Server responded with empty body for request: $requestName")

    /**
     * If errorMessage is null, the message shows the text null.
     */
    data class OkHttpCommonException(
        private val requestName: String,
        private val errorMessage: String?
    ) : NetworkException("Could not execute request: $requestName, message: $errorMessage")

    data class BadCodeException(
        private val requestName: String,
        val code: Int
    ) : NetworkException("Server responded with code $code for request: $requestName")
}
