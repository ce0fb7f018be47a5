/*
 * Shows the sending indicator by signalling onCodeSending to the view.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal fun BonusRegistrationPresenter.checkContactShowSending() = viewState.onCodeSending()
