/*
 * Switches the view into its code-sending state through the presenter's view state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

fun endPhoneValidateOnCodeSending(presenter: BonusRegistrationPresenter) {
    presenter.viewState.onCodeSending()
}
