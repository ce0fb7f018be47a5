/*
 * Handles a failure while finishing auth with a confirmation code.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

/** Lambda for [BonusRegistrationPresenter.endAuth] */
internal suspend fun BonusRegistrationPresenter.endAuthErrorHandler(
    code: BonusRegistrationPart.Main.ConfirmCode,
    savedValue: String,
    t: Throwable
) {
    viewState.onCodeSent()
    // The retry lambda reruns end-auth with the same code and saved value.
    callHandleCountdownError(t, code, savedValue) { callEndAuth(code, savedValue) }
}
