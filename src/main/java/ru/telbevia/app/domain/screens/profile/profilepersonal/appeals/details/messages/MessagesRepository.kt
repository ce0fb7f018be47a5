/*
 * Declares Rx operations on an appeal's messages, each keyed by appealId: counting comments,
 * marking messages read by id, sending and deleting attachments, and replacing a comment id. Send
 * calls return a Single of MessageModel, so callers receive a message back rather than a bare
 * completion.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract

interface MessagesRepository {

    fun commentsCount(appealId: String): Single<MessageCountModel>

    fun markMessagesRead(appealId: String, ids: List<String>): Completable

    /**
     * Unlike the two send methods below, sending a draft attachment takes no customerId.
     */
    fun sendDraftAttachment(
        appealId: String,
        message: MessageModel.OutgoingAttachmentMessage
    ): Single<MessageModel>

    fun sendTextMessage(
        appealId: String,
        customerId: String,
        message: MessageModel.OutgoingTextMessage
    ): Single<MessageModel>

    fun sendAttachmentMessage(
        appealId: String,
        customerId: String,
        message: MessageModel.OutgoingAttachmentMessage,
        requiredCommentId: Boolean = true
    ): Single<MessageModel>

    fun replaceCommentId(appealId: String, newCommentId: String): Single<LoadMessagesContract.Response>

    fun deleteAttachment(
        appealId: String,
        fileId: String
    ): Completable
}
