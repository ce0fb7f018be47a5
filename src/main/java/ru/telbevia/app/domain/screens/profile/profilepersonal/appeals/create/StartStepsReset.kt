/*
 * Resets the step list to a single fresh claim-selection step, discarding whatever it held.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal object StartStepsReset : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        updateSteps.clear()
        updateSteps.add(Step.SelectClaim())
    }
}
