/*
 * Rebuilds the step list once claims are known: it starts over with a SelectClaim step for the
 * first claim, then appends any steps the interactor builds for that claim.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract

internal class SelectClaimResultUpdate(
    private val list: List<SelectClaimStepContract.Item>,
    private val interactor: CreateAppealInteractor
) : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        // Clearing first means no step from an earlier choice survives ahead of or after the claim
        // step.
        updateSteps.clear()
        val item = list.firstOrNull()
        updateSteps.add(Step.SelectClaim(item))

        // With an empty list the step holds null and nothing follows it, and a null from
        // buildClaimStepsFor also appends nothing.
        if (item != null) {
            interactor.buildClaimStepsFor(item)?.let {
                updateSteps.addAll(it)
            }
        }
    }
}
