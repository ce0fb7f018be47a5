/*
 * Error path for confirming the SMS code: clears the sending indicator, then hands the error to
 * callHandleCountdownError with a retry that calls endAuthRetry using the same code and token.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

internal fun BonusRegistrationPresenter.endAuthErrorJob(
    e: Throwable,
    code: BonusRegistrationPart.Main.ConfirmCode,
    firebaseToken: String
) {
    viewState.onCodeSent()
    callHandleCountdownError(e, code, firebaseToken) { endAuthRetry(code, firebaseToken) }
}
