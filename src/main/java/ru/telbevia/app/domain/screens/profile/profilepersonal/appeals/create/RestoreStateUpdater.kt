/*
 * Rebuilds the step list from a cached state by appending one step for each cached value that is
 * present.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor.StepCache.ToStep

internal class RestoreStateUpdater(
    private val cache: CreateAppealInteractor.StepCache?
) : (MutableList<Step>) -> Unit {

    /**
     * Order is fixed: claim, problem, place, order, products; existing entries stay, and a null
     * cache adds nothing.
     */
    override fun invoke(updateSteps: MutableList<Step>) {
        cache?.claimStep?.let { updateSteps.add(Step.SelectClaim(ToStep.toClaimItem(it))) }
        cache?.problemStep?.let { updateSteps.add(Step.SelectProblem(ToStep.toProblemItem(it))) }
        cache?.placeStep?.let { updateSteps.add(Step.SelectPlace(ToStep.toPlaceItem(it))) }
        cache?.orderStep?.let { updateSteps.add(Step.SelectOrder(ToStep.toOrderId(it))) }
        cache?.productsStep?.let { updateSteps.add(Step.SelectProducts(it.map(ToStep::toProductId))) }
    }
}
