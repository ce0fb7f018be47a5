/*
 * Confirms the SMS code for the phone number and turns the returned profile into a login. It then
 * refreshes the JWT and routes the outcome to endAuthSuccess or endAuthFailure with the same code
 * and token. A throw from confirmSmsCode skips every later step.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

// Body of the safe launch; scope is the launched coroutine's own scope.
internal suspend fun BonusRegistrationPresenter.endAuthJob(
    scope: CoroutineScope,
    code: BonusRegistrationPart.Main.ConfirmCode,
    firebaseToken: String
) {
    // Runs asynchronously on main, so the network call below does not wait for the view update.
    scope.launch(dispatcherProvider.main) { viewState.onCodeSending() }
    val profile = signInInteractor.confirmSmsCode(
        code.phone.number,
        null,
        firebaseToken,
    )
    // The profile is saved and logged in before the JWT refresh starts.
    callSaveProfileAndLogin(profile)
    updateJwtToken(
        { endAuthSuccess(code, firebaseToken) },
        { endAuthFailure(code, firebaseToken) },
    )
}
