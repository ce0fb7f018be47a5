/*
 * Represents each row of the appeal messages list as a sealed type: incoming text, outgoing text,
 * outgoing attachments, an attachment counter and a date header. Every row carries an id, and the
 * outgoing rows also keep their source MessageModel. Nested enums describe send state and file
 * icons.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

/**
 * View model for appeal messages screen
 */
sealed class AppealMessagesViewModel(open val id: String) {
	data class IncomeTextMessage(override val id: String, val message: String, val sendTime: String, val isRead: Boolean) : AppealMessagesViewModel(id)
	data class OutgoingTextMessage(override val id: String, val message: String, val sendTime: String, val sendStatus: MessageSendStatus, val model: MessageModel) : AppealMessagesViewModel(id)
	data class OutgoingAttachmentMessage(override val id: String, val sendTime: String, val sendStatus: MessageSendStatus, val attachments: List<Attachment>, val model: MessageModel) : AppealMessagesViewModel(id)
	data class AttachmentCounter(override val id: String, val count: Int) : AppealMessagesViewModel(id)
	/**
	 * Date passes its title up as the id, so two headers with the same title share an id.
	 */
	data class Date(val title: String) : AppealMessagesViewModel(title)
	/**
	 * Attachment does not extend the sealed class, so it is never a row by itself; it appears only
	 * inside OutgoingAttachmentMessage.attachments.
	 */
	data class Attachment(val model: MessageModel.Attachment, val icon: FileTypeIcon, val status: AttachmentSendStatus, val isDownloadable: Boolean)

	enum class MessageSendStatus {
		ERROR, SUCCESS, SENDING
	}

	enum class AttachmentSendStatus {
		ERROR_COMMON, ERROR_VIRUS_DETECTED, SUCCESS, SENDING
	}

	enum class FileTypeIcon {
		IMAGE, PDF, DOC, VIDEO, TXT, RTF
	}
}
