/*
 * Returns the attachments state it receives unchanged, and on the way reports any errors to the
 * interactor, so it can sit in a stream of states as a side-effect step.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract

internal class AttachmentsErrorCheck(
    private val interactor: CreateAppealInteractor
) : (AttachmentsManagerContract.State) -> AttachmentsManagerContract.State {
    override fun invoke(it: AttachmentsManagerContract.State): AttachmentsManagerContract.State =
        it.also {
            if (it.hasErrors) {
                interactor.reportError(CreateAppealInteractorError.AttachmentsSendingError(it.errors))
            }
        }
}
