/*
 * Turns local files into attachments for an outgoing appeal message: callers check the total size
 * and count limits, wrap each file as a sending attachment with an icon chosen from its path, and
 * pack the attachment models into one outgoing message.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit

import java.io.File
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.utils.getFileTypeIconForPath
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.Attachment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AttachmentSendStatus

class AppealEditMessageContentBuilder {

  // 25 MB total size limit
  fun exceedsSizeLimit(files: List<File>): Boolean = files.sumOf { it.length() } >= 26214400L

  /**
   * Ten files pass; eleven do not.
   */
  fun exceedsCountLimit(files: List<File>): Boolean = files.size > 10

  fun toAttachments(uris: List<File>): List<Attachment> = uris.map { toAttachment(it) }

  fun hasAttachments(attachments: List<Attachment>): Boolean = attachments.isNotEmpty()

  /**
   * Only each attachment's model goes into the message; icon, status and download flag stay
   * behind.
   */
  fun toOutgoingMessage(attachments: List<Attachment>): MessageModel = MessageModel.OutgoingAttachmentMessage(
    attachments = attachments.map { it.model }
  )

  /**
   * Every new attachment starts as SENDING and cannot be downloaded yet.
   */
  private fun toAttachment(file: File) = Attachment(
    model = MessageModel.Attachment.Local(file),
    icon = getFileTypeIconForPath(file.absolutePath),
    status = AttachmentSendStatus.SENDING,
    isDownloadable = false
  )

  companion object

}
