/*
 * Holds the state, requests and results for managing an appeal's attachments. State maps each
 * LocalFile to its MessageModel.Attachment, and the status of those attachments drives the failure
 * checks. Add requests carry a keyed LocalFile, while Remove requests carry only a File. An Added
 * result pairs the originating Add request with the attachment it produced.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments

import java.io.File
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.AppealAttachment
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus

class AttachmentsManagerContract {

    /**
     * Keyed by LocalFile, so the map holds at most one attachment per key-and-file pair.
     */
    data class State(
        val isLoading: Boolean = false,
        val attachments: Map<LocalFile, MessageModel.Attachment> = emptyMap()
    ) {

        /**
         * The same pairs as a list, in the map's iteration order.
         */
        val items: List<AppealAttachment> get() = attachments.toList()

        data class SendingError(
            val file: LocalFile,
            val businessError: Boolean,
            val errorMessage: String?,
            val errorType: ErrorType
        ) {
            enum class ErrorType {
                MESSAGE_ERROR,
                VALIDATION_FILE_TO_BIG,
                VALIDATION_FILES_COUNT_EXCEED_MAX,
                VALIDATION_THIS_FILE_EXCEED_MAX_SIZE
            }
        }

        /**
         * Passes the key/attachment pairs, in map iteration order, to toSendingErrors.
         */
        fun sendingErrors(): List<SendingError> {
            return attachments
                .toList()
                .toSendingErrors()
        }

        /**
         * Returns false when attachments is empty.
         */
        fun hasSendFailure(): Boolean {
            return attachments.any { it.value.status is SendStatus.Fail }
        }
    }

    sealed class Request {
        data class Add(
            val appealId: String,
            val file: LocalFile
        ) : Request()

        /**
         * Identifies the file by File alone, without the key that Add uses.
         */
        data class Remove(
            val appealId: String,
            val file: File
        ) : Request()
    }

    sealed class RequestResult {
        object Empty : RequestResult()

        data class Added(
            val request: Request.Add,
            val attachment: MessageModel.Attachment
        ) : RequestResult()
    }

    /**
     * Equality covers both key and file, so the same File under another key counts as a separate
     * entry.
     */
    data class LocalFile(
        val key: String,
        val file: File
    )
}
