package com.yandex.pay.core.network.exceptions

/**
 * Failures of a request to the SDK's backends; the message names the url and the request id.
 */
sealed class NetworkException(message: String) : Exception(message) {

    class BadCodeException(url: String, requestId: String?, val code: Int) :
        NetworkException("Server responded with code $code for $url, request id: $requestId")

    class EmptyBodyException(url: String, requestId: String?) :
        NetworkException("Server responded with empty body for $url, request id: $requestId")
}
