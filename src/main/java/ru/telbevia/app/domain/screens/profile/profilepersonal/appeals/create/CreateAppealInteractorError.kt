/*
 * Lists the validation and upload failures of appeal creation as exceptions, so they can travel
 * through error channels and be told apart by type.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State.SendingError

sealed class CreateAppealInteractorError : Exception() {
    class CommentIsEmpty : CreateAppealInteractorError()
    class SubjectIsEmpty : CreateAppealInteractorError()
    class ProductsIsEmpty : CreateAppealInteractorError()
    class AttachmentsIsEmpty : CreateAppealInteractorError()
    /**
     * Carries the sending errors taken from the attachments state.
     */
    data class AttachmentsSendingError(
        val errors: List<SendingError>
    ) : CreateAppealInteractorError()
}
