/*
 * Sends and loads an appeal's comments over the API: counts, read marks, text comments, file
 * uploads, comment id lookup and file deletion. toMessageError turns failures into a MessageError,
 * so the send methods can put it into SendStatus.Fail on a copy of the outgoing message.
 * sendTextMessage and sendAttachmentMessage return a failure as a message marked Fail instead of
 * an error. sendDraftAttachment records upload rejections per attachment but lets thrown errors
 * through. Most calls subscribe on the IO scheduler; sendDraftAttachment and deleteAttachment
 * leave the scheduler to the caller.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.appeals.create.DeleteFileContract
import ru.telbevia.app.data.global.network.model.appeals.messages.CreateMessageContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesCountContract
import ru.telbevia.app.data.global.network.model.appeals.messages.MarkMessagesReadContract
import ru.telbevia.app.data.global.network.model.appeals.messages.UpLoadFileContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AttachmentSendErrorType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageCountModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError.AttachmentSendError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.Attachment
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.OutgoingAttachmentMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.OutgoingTextMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.extension.toMultipartPart
import ru.telbevia.app.presentation.utills.extension.toPlainTextBody

/**
 * Errors that are already a MessageError pass through unchanged. Anything else, such as a network
 * exception, is wrapped in MessageSendError.
 */
internal fun Throwable.toMessageError() = when (this) {
    is MessageError -> this
    else -> MessageError.MessageSendError(this)
}

internal class MessagesRepositoryImpl(
    private val apiService: ApiService,
    private val schedulersProvider: SchedulersProvider
) : MessagesRepository {

    /**
     * Runs two independent requests and zips them: the unread count from the count endpoint, and
     * the total taken as the size of the full comment list. If either request fails, the zipped
     * Single fails too, with no fallback. For example, 3 unread in a list of 10 gives
     * MessageCountModel(3, 10).
     */
    override fun commentsCount(appealId: String): Single<MessageCountModel> {
        val countSingle = apiService
            .loadCommentCount(LoadMessagesCountContract.Request(
                treatmentId = appealId
            ))
            .map { it.unReadMessagesCount }

        val messagesSingle = apiService
            .loadCommentsList(LoadMessagesContract.Request(
                treatmentId = appealId
            ))
            .map { it.comments.size }

        return Single
            .zip(countSingle, messagesSingle) { count, messages ->
                MessageCountModel(count, messages)
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    // Marks the given comments as read; a failed request is ignored
    override fun markMessagesRead(appealId: String, ids: List<String>): Completable {
        // defer postpones the empty check and building the request until subscription, so each
        // subscription issues a fresh call.
        return Completable.defer {
            // An empty id list completes at once without a network call.
            val completable = if (ids.isEmpty()) {
                Completable.complete()
            } else {
                apiService.markCommentsRead(
                    MarkMessagesReadContract.Request(
                        treatmentId = appealId,
                        comments = ids.map { MarkMessagesReadContract.Request.CommentId(it) },
                    )
                ).ignoreElement().onErrorComplete()
            }
            completable.subscribeOn(schedulersProvider.getIoScheduler())
        }
    }

    /**
     * Uploads each Local attachment of a draft and keeps Remote ones as they are. concatMapEager
     * subscribes to the uploads together but emits their results in the original order, so every
     * attachment keeps its position. A server rejection (errorMessage set) keeps the Local
     * attachment with a Fail status instead of failing the stream. A thrown network error fails
     * the whole Single.
     */
    override fun sendDraftAttachment(appealId: String, message: OutgoingAttachmentMessage): Single<MessageModel> {
        return Observable.fromIterable(message.attachments)
            .concatMapEager { attachment ->
                when (attachment) {
                    is Attachment.Local -> {
                        apiService
                            .commentFileUpload(
                                attachment.uri.toMultipartPart(),
                                mapOf(
                                    TREATMENT_ID_KEY to appealId.toPlainTextBody(),
                                )
                            )
                            .map<Attachment> { response: UpLoadFileContract.Response ->
                                if (response.errorMessage == null) {
                                    // A missing fileId becomes an empty string, and the type comes
                                    // from the local uri's extension.
                                    Attachment.Remote(
                                        fileId = response.fileId.orEmpty(),
                                        fileType = attachment.uri.extension,
                                        status = SendStatus.Ok,
                                    )
                                } else {
                                    // The Local attachment stays in its place, carrying the
                                    // server's message in its Fail status.
                                    attachment.copy(
                                        status = SendStatus.Fail(
                                            AttachmentSendError(
                                                errorType = AttachmentSendErrorType.ERROR_COMMON,
                                                message = response.errorMessage
                                            )
                                        )
                                    )
                                }
                            }
                            .toObservable()
                    }

                    is Attachment.Remote -> Observable.just(attachment)
                }
            }
            .toList()
            .map { files ->
                val isAnyError = files.any { it.status is SendStatus.Fail }

                // The message fails if any attachment ends in Fail, including a Remote one that
                // arrived already failed. For example, two uploads where the second returns an
                // errorMessage give [Remote Ok, Local Fail] and a Fail status with ERROR_COMMON.
                message.copy(
                    attachments = files,
                    status = if (isAnyError) SendStatus.Fail(
                        MessageError.AttachmentSendError(
                            AttachmentSendErrorType.ERROR_COMMON
                        )
                    ) else SendStatus.Ok
                ) as MessageModel
            }
    }

    override fun sendTextMessage(
        appealId: String,
        customerId: String,
        message: OutgoingTextMessage
    ): Single<MessageModel> {
        // The message's own id is sent as commentId and replaced by the commentId from the
        // response on success. Any failure comes back as a copy with a Fail status, so the Single
        // itself does not error.
        return apiService.createComment(
            CreateMessageContract.Request(
                treatmentId = appealId,
                customerId = customerId,
                commentId = message.id,
                commentText = message.text,
            )
        )
            .map <MessageModel> { response ->
                message.copy(
                    id = response.commentId,
                    status = SendStatus.Ok
                )
            }
            .onErrorReturn { error ->
                message.copy(status = SendStatus.Fail(error.toMessageError()))
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    override fun sendAttachmentMessage(
        appealId: String,
        customerId: String,
        message: OutgoingAttachmentMessage,
        requiredCommentId: Boolean
    ): Single<MessageModel> {
        // First reloads the comment list only to read commentNewId, which is empty when absent,
        // then uploads the attachments in order. Unlike the draft path, a server errorMessage is
        // thrown, which aborts the remaining uploads. The onErrorReturn below turns any failure
        // into the Fail result.
        return apiService.loadCommentsList(
                LoadMessagesContract.Request(
                    treatmentId = appealId
                )
            )
            .map { it.commentNewId.orEmpty() }
            .flatMap { commentId ->
                Observable.fromIterable(message.attachments)
                    .concatMapEager { attachment ->
                        when (attachment) {
                            is Attachment.Local -> {

                                // The commentId form field is sent only when requiredCommentId is
                                // true; treatmentId and customerId are always sent.
                                val getBodiesMap = if (requiredCommentId) {
                                    mapOf(
                                        TREATMENT_ID_KEY to appealId.toPlainTextBody(),
                                        CUSTOMER_ID_KEY to customerId.toPlainTextBody(),
                                        COMMENT_ID_KEY to commentId.toPlainTextBody()
                                    )
                                } else {
                                    mapOf(
                                        TREATMENT_ID_KEY to appealId.toPlainTextBody(),
                                        CUSTOMER_ID_KEY to customerId.toPlainTextBody()
                                    )
                                }
                                apiService
                                    .commentFileUpload(
                                        attachment.uri.toMultipartPart(),
                                        getBodiesMap
                                    )
                                    .map { response ->
                                        if (response.errorMessage == null) {
                                            Attachment.Remote(
                                                fileId = response.fileId.orEmpty(),
                                                fileType = attachment.uri.extension,
                                                status = SendStatus.Ok,
                                            )
                                        } else {
                                            // Throwing routes the rejection to onErrorReturn.
                                            // AttachmentSendError is already a MessageError, so
                                            // toMessageError keeps it as is.
                                            throw AttachmentSendError(
                                                errorType = AttachmentSendErrorType.ERROR_COMMON,
                                                message = response.errorMessage
                                            )
                                        }
                                    }
                                    .toObservable()
                            }
                            is Attachment.Remote -> Observable.just(attachment)
                        }
                    }
                    .toList()
                    .map { files ->
                        message.copy(
                            attachments = files,
                            status = SendStatus.Ok
                        ) as MessageModel
                    }
                }
            .onErrorReturn { error ->
                error.toMessageError().let {
                    // Every attachment of the original message is marked Fail with the same error,
                    // including ones uploaded before the failure. For example, with three
                    // attachments where the second upload is rejected, all three come back Fail.
                    message.copy(
                        attachments = message.attachments.map { attach ->
                            val attachFail = SendStatus.Fail(error.toMessageError())
                            when (attach) {
                                is Attachment.Local -> attach.copy(status = attachFail)
                                is Attachment.Remote -> attach.copy(status = attachFail)
                            }
                        },
                        status = SendStatus.Fail(it)
                    )
                }
            }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Loads the comment list with commentIdNext set and returns the raw network response without
     * mapping.
     */
    override fun replaceCommentId(appealId: String, newCommentId: String): Single<LoadMessagesContract.Response> {
        return apiService.loadCommentsList(
                LoadMessagesContract.Request(
                    commentIdNext = newCommentId,
                    treatmentId = appealId
            )
        ).subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Deletes one file by wrapping its id in a single-element list. The response body is
     * discarded, and a failed request fails the Completable.
     */
    override fun deleteAttachment(appealId: String, fileId: String): Completable {
        return apiService.deleteFile(
            DeleteFileContract.Request(
                treatmentId = appealId,
                files = listOf(fileId)
            )
        ).ignoreElement()
    }

    private companion object {

        /**
         * Multipart form field names sent alongside each uploaded file.
         */
        private const val TREATMENT_ID_KEY = "treatmentId"
        private const val CUSTOMER_ID_KEY = "customerId"
        private const val COMMENT_ID_KEY = "commentId"
    }
}
