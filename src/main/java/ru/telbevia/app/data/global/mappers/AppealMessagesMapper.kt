/*
 * Converts loaded appeal comments into chat message models. For each comment it picks one of three
 * kinds: incoming text, outgoing attachments, or outgoing text. Every message and attachment it
 * builds is marked Ok. Timestamps are read as UTC and shifted to the device's default zone. A
 * pattern with six fractional digits is tried first, then one without a fraction, and if both fail
 * the current time is used. The context is used only to get the locale for those formatters.
 */
package ru.telbevia.app.data.global.mappers

import android.content.Context
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault

class AppealMessagesMapper(
    private val context: Context
) {

    companion object

    /**
     * Needs exactly six digits after the seconds; any other form makes the parse throw and drops
     * to parseDateTime.
     */
    private fun parseDateTimeWithMicros(
        dateString: String,
    ): LocalDateTime {
        return try {
            // A new formatter is made on every call instead of
            // being shared.
            val formatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", context.getLocaleOrDefault())
            // The parsed wall time is taken as UTC, moved to the same instant in the system zone,
            // then stripped of its zone for display.
            LocalDateTime.parse(dateString, formatter)
                .atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: Exception) {
            parseDateTime(dateString)
        }
    }

    private fun parseDateTime(
        dateString: String,
    ): LocalDateTime {
        return try {
            val formatter =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", context.getLocaleOrDefault())
            // Setting UTC makes the text count as UTC time. Because parse(String) may stop before
            // the end of the text, a fraction of another length after the seconds is ignored
            // rather than failing.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.parse(dateString).toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: Exception) {
            // Any failure here yields the current local time, so a bad timestamp shows as now
            // instead of stopping the mapping.
            LocalDateTime.now()
        }
    }

    private fun mapAttachment(
        file: LoadMessagesContract.Response.Comment.File,
    ): MessageModel.Attachment {
        return MessageModel.Attachment.Remote(
            fileId = file.fileId,
            fileType = file.fileType,
            status = SendStatus.Ok
        )
    }

    /**
     * Branch order matters: isHoff is checked first, so such a comment becomes incoming text even
     * when it has files, and those files are dropped. Only the incoming kind carries isRead. The
     * attachment kind carries no text. A null comment text becomes an empty string.
     */
    fun mapComment(
        model: LoadMessagesContract.Response.Comment
    ): MessageModel {
        return when {
            model.isHoff -> {
                MessageModel.IncomeTextMessage(
                    id = model.commentId,
                    text = model.commentText.orEmpty(),
                    status = SendStatus.Ok,
                    date = parseDateTimeWithMicros(model.createdDT),
                    isRead = model.isRead,
                )
            }
            model.files.isNotEmpty() -> {
                MessageModel.OutgoingAttachmentMessage(
                    id = model.commentId,
                    attachments = model.files.map { mapAttachment(it) },
                    status = SendStatus.Ok,
                    date = parseDateTimeWithMicros(model.createdDT)
                )
            }
            else -> {
                MessageModel.OutgoingTextMessage(
                    id = model.commentId,
                    text = model.commentText.orEmpty(),
                    status = SendStatus.Ok,
                    date = parseDateTimeWithMicros(model.createdDT),
                )
            }
        }
    }
}
