/*
 * Send lifecycle events for one message: started, done, or failed with the error that caused the
 * failure.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

sealed class MessageEventModel {
    data class MessageSendDone(val messageModel: MessageModel) : MessageEventModel()
    data class MessageSendStarted(private val messageModel: MessageModel) : MessageEventModel()
    data class MessageSendFail(val messageModel: MessageModel, private val error: Throwable) :
        MessageEventModel()
}
