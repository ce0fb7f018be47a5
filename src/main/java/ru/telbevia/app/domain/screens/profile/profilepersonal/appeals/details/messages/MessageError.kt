/*
 * Errors from sending appeal messages: attachment failures carry an AttachmentSendErrorType, while
 * send failures wrap the underlying throwable as their cause.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

sealed class MessageError(message: String? = null) : Exception(message) {

    class AttachmentSendError(val errorType: AttachmentSendErrorType, message: String? = null) : MessageError(message)

    class MessageSendError(override val cause: Throwable) : MessageError()
}
