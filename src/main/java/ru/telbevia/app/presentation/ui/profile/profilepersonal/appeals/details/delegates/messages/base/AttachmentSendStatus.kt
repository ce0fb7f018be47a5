/*
 * Upload states of an attachment, with a virus rejection kept apart from other errors.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base

enum class AttachmentSendStatus {
    ERROR_COMMON,
    ERROR_VIRUS_DETECTED,
    SUCCESS,
    SENDING
}
