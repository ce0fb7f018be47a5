/*
 * Tells the view that a confirmation code was sent, without changing any presenter state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal fun notifyCodeSent(presenter: BonusRegistrationPresenter) {
    presenter.getViewState().onCodeSent()
}
