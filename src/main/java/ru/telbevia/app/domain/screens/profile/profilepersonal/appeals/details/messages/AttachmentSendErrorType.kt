/*
 * Kinds of failure when sending a message attachment, carried by MessageError.AttachmentSendError.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

enum class AttachmentSendErrorType {
    ERROR_COMMON,
    ERROR_VIRUS_DETECTED,
    FILE_TO_BIG,
    FILES_COUNT_EXCEED_MAX,
    THIS_FILE_EXCEED_MAX_SIZE
}
