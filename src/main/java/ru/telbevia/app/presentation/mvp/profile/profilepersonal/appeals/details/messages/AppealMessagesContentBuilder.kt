/*
 * Turns a list of appeal messages into a flat list of display items. Messages are ordered by time,
 * a date header is inserted whenever the header changes, and each message becomes one item
 * matching its subtype. Send status becomes a message-level status, and each attachment gets an
 * icon, a finer attachment status and a downloadable flag. The builder keeps nothing between calls
 * except two lazily created formatters, so build can be called repeatedly with fresh data.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import java.time.format.DateTimeFormatter
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AttachmentSendErrorType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.IncomeTextMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.OutgoingAttachmentMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.OutgoingTextMessage
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.utils.getFileTypeIcon
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.utils.getFileTypeIconForPath
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.DateMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.IncomeTextMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.OutgoingAttachmentMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.OutgoingTextMessageDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.Attachment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AttachmentSendStatus
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.FileTypeIcon
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.MessageSendStatus

class AppealMessagesContentBuilder() {

    /**
     * The pattern has no year and uses the default locale's month names, so 5 March of two
     * different years formats to the same header text.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofPattern("dd MMMM") }

    /**
     * Messages show only hours and minutes on a 24-hour clock; the day comes from the header above
     * them.
     */
    private val timeFormatter by lazy { DateTimeFormatter.ofPattern("HH:mm") }

    fun build(messages: List<MessageModel>): List<Any> {
        val list = mutableListOf<Any>()
        // Holds the last header added so that consecutive messages of the same day share one; it
        // starts as null.
        var prevDateDelegate: DateMessageDelegate? = null
        // Sorting by date keeps messages with the same header next to each other. sortedBy
        // is stable, so equal timestamps keep their input order, and the input list is not
        // modified.
        messages.sortedBy { it.date }
            .forEach { model ->
                val dateDelegate = model.toDateDelegate()
                // Only the id is compared, not the whole delegate. Example, if ids follow the date
                // text: messages at 09:15 and 18:40 on one day, then one on the next day, give
                // header, message, message, header, message.
                if (prevDateDelegate?.id != dateDelegate.id) {
                    prevDateDelegate = dateDelegate
                    list.add(dateDelegate)
                }

                // This when is an expression without else, so adding a MessageModel subtype fails
                // to compile until it gets a branch here.
                val messageDelegates = when (model) {
                    is IncomeTextMessage -> model.toIncomeTextDelegates()
                    is OutgoingAttachmentMessage -> model.toOutgoingAttachmentDelegates()
                    is OutgoingTextMessage -> model.toOutgoingTextDelegates()
                }

                list.addAll(messageDelegates)
            }
        // Returns a read-only copy; an empty input gives an empty list with no headers.
        return list.toList()
    }

    /**
     * Produces a single item; its time is shown as HH:mm, and the source model travels with the
     * item.
     */
    private fun OutgoingAttachmentMessage.toOutgoingAttachmentDelegates(): List<Any> =
        listOf(
            OutgoingAttachmentMessageDelegate(
                id = id,
                attachments = attachments.map { it.toAttachment() },
                sendTime = date.format(timeFormatter),
                sendStatus = status.toMessageSendStatus(),
                model = this
            )
        )

    private fun OutgoingTextMessage.toOutgoingTextDelegates(): List<Any> =
        listOf(
            OutgoingTextMessageDelegate(
                id = id,
                message = text,
                sendTime = date.format(timeFormatter),
                sendStatus = status.toMessageSendStatus(),
                model = this
            )
        )

    /**
     * Any failure, whatever its error, collapses to ERROR here; the per-attachment mapping below
     * keeps finer detail.
     */
    private fun SendStatus.toMessageSendStatus(): MessageSendStatus {
        return when (this) {
            SendStatus.Sending -> MessageSendStatus.SENDING
            is SendStatus.Ok -> MessageSendStatus.SUCCESS
            is SendStatus.Fail -> MessageSendStatus.ERROR
        }
    }

    /**
     * Local files get their icon from their uri, and remote ones from the file type they carry.
     */
    private fun MessageModel.Attachment.toFileTypeIcon(): FileTypeIcon {
        return when (this) {
            is MessageModel.Attachment.Local -> getFileTypeIcon(uri)
            is MessageModel.Attachment.Remote -> getFileTypeIconForPath(fileType)
        }
    }

    private fun MessageModel.Attachment.toAttachment(): Attachment {
        // Only a successfully sent attachment can be downloaded; Sending and Fail both leave it
        // disabled.
        val isClickable = this.status is SendStatus.Ok
        val fileType = this.toFileTypeIcon()
        return Attachment(
            model = this,
            icon = fileType,
            status = this.status.toAttachmentSendStatus(),
            isDownloadable = isClickable
        )
    }

    private fun SendStatus.toAttachmentSendStatus(): AttachmentSendStatus {
        return when (this) {
            SendStatus.Sending -> AttachmentSendStatus.SENDING
            is SendStatus.Ok -> AttachmentSendStatus.SUCCESS
            is SendStatus.Fail -> {
                // Copied to a local so that the is-check below smart-casts it.
                val error = this.error
                if (error is MessageError.AttachmentSendError) {
                    when (error.errorType) {
                        // Only a detected virus keeps its own status. Size and count errors fold
                        // into ERROR_COMMON, as does a failure whose error is not an
                        // AttachmentSendError.
                        AttachmentSendErrorType.ERROR_COMMON -> AttachmentSendStatus.ERROR_COMMON
                        AttachmentSendErrorType.ERROR_VIRUS_DETECTED -> AttachmentSendStatus.ERROR_VIRUS_DETECTED
                        AttachmentSendErrorType.FILE_TO_BIG -> AttachmentSendStatus.ERROR_COMMON
                        AttachmentSendErrorType.FILES_COUNT_EXCEED_MAX -> AttachmentSendStatus.ERROR_COMMON
                        AttachmentSendErrorType.THIS_FILE_EXCEED_MAX_SIZE -> AttachmentSendStatus.ERROR_COMMON
                    }
                } else {
                    AttachmentSendStatus.ERROR_COMMON
                }
            }
        }
    }

    /**
     * Incoming messages carry read state instead of a send status.
     */
    private fun IncomeTextMessage.toIncomeTextDelegates(): List<Any> =
        listOf(
            IncomeTextMessageDelegate(
                uniqueId = this.id,
                messageText = this.text,
                date = this.date.format(timeFormatter),
                isRead = this.isRead
            )
        )

    /**
     * Built for every message, even when build then discards it as a repeat of the previous
     * header.
     */
    private fun MessageModel.toDateDelegate() = DateMessageDelegate(date.format(dateFormatter))

}
