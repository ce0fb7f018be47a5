/*
 * Models an appeal's chat messages as a sealed hierarchy. The two outgoing kinds default to a
 * random UUID id, the current time and Sending status. The incoming kind takes every field from
 * the caller. Attachments track their own send status apart from the message that holds them, and
 * change it through withStatus.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import java.io.File
import java.time.LocalDateTime
import java.util.UUID

/**
 * The constructor parameters are private and only passed up, so callers read the abstract id,
 * status and date that each subclass overrides.
 */
sealed class MessageModel(
    private val messageId: String,
    private val messageStatus: SendStatus,
    private val messageDate: LocalDateTime
) {

    abstract val id: String
    abstract val status: SendStatus
    abstract val date: LocalDateTime

    sealed class Attachment(
        private val attachmentStatus: SendStatus
    ) {
        abstract val status: SendStatus

        data class Remote(
            val fileId: String,
            val fileType: String,
            override val status: SendStatus
        ) : Attachment(status)

        /**
         * Local wraps a File and starts as Sending unless given a status, while Remote names a
         * file by id and type.
         */
        data class Local(
            val uri: File,
            override val status: SendStatus = SendStatus.Sending
        ) : Attachment(status)

        // A null status leaves the attachment unchanged
        fun withStatus(status: SendStatus?): Attachment {
            if (status == null) {
                return this
            }
            /**
             * copy keeps the subtype, so a Remote stays Remote with only its status replaced.
             */
            return when (this) {
                is Remote -> copy(status = status)
                is Local -> copy(status = status)
            }
        }
    }

    data class OutgoingTextMessage(
        override val id: String = UUID.randomUUID().toString(),
        val text: String,
        override val status: SendStatus = SendStatus.Sending,
        override val date: LocalDateTime = LocalDateTime.now()
    ) : MessageModel(id, status, date)

    data class OutgoingAttachmentMessage(
        override val id: String = UUID.randomUUID().toString(),
        val attachments: List<Attachment>,
        override val status: SendStatus = SendStatus.Sending,
        override val date: LocalDateTime = LocalDateTime.now()
    ) : MessageModel(id, status, date)

    /**
     * Every field is required here, so unlike the outgoing kinds an incoming message gets no
     * generated id or timestamp.
     */
    data class IncomeTextMessage(
        override val id: String,
        val text: String,
        val isRead: Boolean,
        override val status: SendStatus,
        override val date: LocalDateTime
    ) : MessageModel(id, status, date)

}
