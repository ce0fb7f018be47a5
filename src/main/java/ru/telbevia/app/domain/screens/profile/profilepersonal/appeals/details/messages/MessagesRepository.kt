package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every call returns an RxJava Single or Completable, so no work starts until it is subscribed.
 */
interface MessagesRepository {

    fun loadMessages(appealId: String): Single<List<MessageModel>>

    fun deleteMessages(appealId: String, ids: List<String>): Completable

    fun sendAppealAttachment(
        appealId: String,
        message: MessageModel.OutgoingAttachmentMessage
    ): Single<Any>

    fun sendTextMessage(
        appealId: String,
        customerId: String,
        message: MessageModel.OutgoingTextMessage
    ): Single<Any>

    /**
     * Callers may omit requiredCommentId, which defaults to true.
     */
    fun sendAttachmentMessage(
        appealId: String,
        customerId: String,
        message: MessageModel.OutgoingAttachmentMessage,
        requiredCommentId: Boolean = true
    ): Single<Any>

    fun replaceCommentId(appealId: String, newCommentId: String): Single<Any>

    fun deleteAttachment(
        appealId: String,
        fileId: String
    ): Completable
}
