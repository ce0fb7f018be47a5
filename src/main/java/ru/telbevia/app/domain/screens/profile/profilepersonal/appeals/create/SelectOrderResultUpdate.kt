/*
 * Swaps the SelectOrder step in the shared list for one preselecting the first order's id;
 * replaceSteps uses IsSelectOrderStep to find the step to swap. An empty list still writes a step
 * with a null id.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract

internal class SelectOrderResultUpdate(
    private val list: List<SelectOrderStepContract.Item>,
    private val interactor: CreateAppealInteractor
) : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        interactor.replaceSteps(updateSteps, Step.SelectOrder(list.firstOrNull()?.id), IsSelectOrderStep)
    }
}
