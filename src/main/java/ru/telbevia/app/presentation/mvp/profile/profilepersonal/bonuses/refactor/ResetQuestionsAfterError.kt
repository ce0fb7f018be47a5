/*
 * Resets the presenter's questions; it is called from the handler's coroutine after a failure.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal suspend fun resetQuestionsAfterError(
    exception: Throwable,
    presenter: BonusRegistrationPresenter,
) {
    presenter.resetQuestions()
}
