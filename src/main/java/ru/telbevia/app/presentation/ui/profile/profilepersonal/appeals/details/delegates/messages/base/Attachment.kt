/*
 * Pairs an attachment's domain model with the icon, send status and download flag used to show it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

data class Attachment(
    val model: MessageModel.Attachment,
    val icon: FileTypeIcon,
    val status: AttachmentSendStatus,
    val isDownloadable: Boolean,
)
