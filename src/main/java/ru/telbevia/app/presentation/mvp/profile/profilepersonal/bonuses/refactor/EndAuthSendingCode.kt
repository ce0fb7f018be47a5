/*
 * Start step of end-auth: puts the view into its code-sending state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

/** Lambda for [BonusRegistrationPresenter.endAuth] */
internal suspend fun BonusRegistrationPresenter.endAuthSendingCode() {
    viewState.onCodeSending()
}
