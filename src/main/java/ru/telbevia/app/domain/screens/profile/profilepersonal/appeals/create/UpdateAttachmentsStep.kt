/*
 * Swaps the attachments step in the shared list for a copy of the given step whose items come from
 * the attachment manager's state. All other fields of that step are kept, and
 * AttachmentsStepMatcher finds the step to replace.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract

internal class UpdateAttachmentsStep(
    private val attachments: Step.SelectAttachments,
    private val state: AttachmentsManagerContract.State,
    private val interactor: CreateAppealInteractor
) : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        interactor.replaceSteps(updateSteps, attachments.copy(items = state.attachments.toMap()), AttachmentsStepMatcher)
    }
}
