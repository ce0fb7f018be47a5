/*
 * Maps message-view enums to drawable resources: an attachment's file-type icon and a message's
 * send status each pick one icon. Both `when` expressions cover every enum constant without an
 * `else` branch, so adding a constant to FileTypeIcon or MessageSendStatus stops compilation until
 * a drawable is mapped here.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.utils

import androidx.annotation.DrawableRes
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.Attachment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.FileTypeIcon
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.MessageSendStatus

@DrawableRes
internal fun Attachment.attachmentIconRes(): Int = when (icon) {
    FileTypeIcon.IMAGE -> R.drawable.ic_attachment_image
    FileTypeIcon.PDF -> R.drawable.ic_attachment_pdf
    FileTypeIcon.DOC -> R.drawable.ic_attachment_doc
    FileTypeIcon.VIDEO -> R.drawable.ic_attachment_video
    FileTypeIcon.RTF -> R.drawable.ic_attachment_rtf
    FileTypeIcon.TXT -> R.drawable.ic_attachment_txt
}

@DrawableRes
internal fun MessageSendStatus.sendStatusIconRes(): Int = when (this) {
    MessageSendStatus.ERROR -> R.drawable.ic_send_status_error
    MessageSendStatus.SUCCESS -> R.drawable.ic_send_status_ok
    MessageSendStatus.SENDING -> R.drawable.ic_send_status_sending
}
