/*
 * Puts the view into its code-sending state before bonus cards load.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

fun getBonusCardsOnCodeSending(presenter: BonusRegistrationPresenter) {
    presenter.viewState.onCodeSending()
}
