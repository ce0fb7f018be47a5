/*
 * Rebuilds steps once problems are known for a chosen claim: it clears the list, re-adds the claim
 * step, adds a problem step preselecting the first problem, then appends the steps the interactor
 * builds for that claim and problem.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract

internal class SelectProblemResultUpdate(
    private val claim: SelectClaimStepContract.Item,
    private val problems: List<SelectProblemStepContract.Item>,
    private val interactor: CreateAppealInteractor
) : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        // Clearing drops every step from a previous problem, so the order is always claim,
        // problem, then built steps.
        updateSteps.clear()
        updateSteps.add(Step.SelectClaim(claim))

        val item = problems.firstOrNull()
        updateSteps.add(Step.SelectProblem(item))

        // With no problems the list ends at SelectProblem(null), and a null result from
        // buildStepsFor also adds nothing.
        if (item != null) {
            interactor.buildStepsFor(claim, item)?.let {
                updateSteps.addAll(it)
            }
        }
    }
}
