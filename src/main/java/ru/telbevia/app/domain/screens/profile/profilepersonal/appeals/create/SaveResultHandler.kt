/*
 * Forwards every save result, success or error, to the interactor's step update.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal class SaveResultHandler(
    private val interactor: CreateAppealInteractor
) : (CreateAppealResult) -> Unit {
    override fun invoke(result: CreateAppealResult) {
        interactor.updateStepsForSuccess(result)
    }
}
