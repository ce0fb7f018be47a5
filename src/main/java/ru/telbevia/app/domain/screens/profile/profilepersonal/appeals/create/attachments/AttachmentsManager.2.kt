package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.LocalFile
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State.SendingError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AttachmentSendErrorType
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus

/**
 * Entries whose status is not SendStatus.Fail are dropped, so an empty or fully sent collection
 * gives an empty list.
 */
fun Collection<Pair<LocalFile, MessageModel.Attachment>>.toSendingErrors(): List<SendingError> =
    mapNotNull { (localFile, attachment) ->
        when (val status = attachment.status) {
            is SendStatus.Fail -> {
                // businessError is true exactly when the failure carries a message, which is
                // passed on unchanged. The error-type when has no else, so a new MessageError
                // subtype needs its own branch.
                SendingError(
                    localFile,
                    status.error.message != null,
                    status.error.message,
                    when (val error = status.error) {
                        is MessageError.AttachmentSendError -> when (error.errorType) {
                            // Attachment error kinds with no matching validation type fall back to
                            // MESSAGE_ERROR.
                            AttachmentSendErrorType.FILE_TO_BIG ->
                                SendingError.ErrorType.VALIDATION_FILE_TO_BIG
                            AttachmentSendErrorType.THIS_FILE_EXCEED_MAX_SIZE ->
                                SendingError.ErrorType.VALIDATION_THIS_FILE_EXCEED_MAX_SIZE
                            AttachmentSendErrorType.FILES_COUNT_EXCEED_MAX ->
                                SendingError.ErrorType.VALIDATION_FILES_COUNT_EXCEED_MAX
                            else -> SendingError.ErrorType.MESSAGE_ERROR
                        }
                        is MessageError.MessageSendError -> SendingError.ErrorType.MESSAGE_ERROR
                    }
                )
            }
            else -> null
        }
    }
