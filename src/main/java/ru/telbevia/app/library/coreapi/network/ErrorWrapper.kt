/*
 * Models failure outcomes as one sealed hierarchy, so a when over ErrorWrapper can list every case
 * without an else; cases carry a message and optional code, a BffError, or a code with an optional
 * request URL.
 */
package ru.telbevia.app.library.coreapi.network

import ru.telbevia.app.library.coreimpl.network.error.BffError

sealed class ErrorWrapper {
    data class BusinessError(val message: String, val code: Int?) : ErrorWrapper()
    data class ServerError(val message: String, val code: Int?     ) : ErrorWrapper()
    data class ServerBffError (val error : BffError                           ) : ErrorWrapper()
    data class UIHighlightError(val error : BffError                           ) : ErrorWrapper()
    data class MessagedError(val message: String, val code: Int?) : ErrorWrapper()
    data class EmptyResponseError(
        val message: String, val code: Int?
    ) : ErrorWrapper()
    data class Unauthorized(val code: Int?) : ErrorWrapper()
    data class QratorError(
        val code: Int?,
        val requestUrl: String?,
    ) : ErrorWrapper()
    /**
     * These two cases carry no data, so each is a single shared instance.
     */
    object NoConnection : ErrorWrapper()
    object Unknown : ErrorWrapper()
}
