/*
 * Swaps the SelectPlace step in the shared list for one holding the first place, using
 * IsSelectPlaceStep to find it.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract

internal class SelectPlaceResultUpdate(
    private val list: List<SelectPlaceStepContract.Item>,
    private val interactor: CreateAppealInteractor
) : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        // An empty list returns here and leaves the step list untouched.
        val item = list.firstOrNull() ?: return

        interactor.replaceSteps(updateSteps, Step.SelectPlace(item), IsSelectPlaceStep)
    }
}
