package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import ru.telbevia.app.R
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.Attachment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.FileTypeIcon
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.MessageSendStatus

// Returns true when the lists differ in size or in any element
private fun <T> isContentDifferent(a: List<T>, b: List<T>): Boolean {
    // Checking size first also keeps b[index] in bounds in the loop below.
    if (a.size != b.size) {
        return true
    }
    // Compares with equals and stops at the first mismatch, so [1, 2] against [1, 3] returns true
    // at index 1.
    a.forEachIndexed { index, item ->
        if (item != b[index]) {
            return true
        }
    }
    return false
}

/**
 * This when is exhaustive over the enum, so a new status fails to compile until it is mapped here.
 */
private val MessageSendStatus.asDrawableId: Int
    get() = when (this) {
        MessageSendStatus.ERROR -> R.drawable.ic_send_status_error
        MessageSendStatus.SUCCESS -> R.drawable.ic_send_status_ok
        MessageSendStatus.SENDING -> R.drawable.ic_send_status_sending
    }

/**
 * Like the status mapping, a new FileTypeIcon needs a drawable here before this compiles.
 */
private val Attachment.asDrawableId: Int
    get() = when (this.type) {
        FileTypeIcon.IMAGE -> R.drawable.ic_attachment_image
        FileTypeIcon.PDF -> R.drawable.ic_attachment_pdf
        FileTypeIcon.DOC -> R.drawable.ic_attachment_doc
        FileTypeIcon.VIDEO -> R.drawable.ic_attachment_video
        FileTypeIcon.RTF -> R.drawable.ic_attachment_rtf
        FileTypeIcon.TXT -> R.drawable.ic_attachment_txt
    }
