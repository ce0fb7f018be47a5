/*
 * Clears the sending indicator by signalling onCodeSent to the view.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal fun BonusRegistrationPresenter.checkContactHideSending() = viewState.onCodeSent()
