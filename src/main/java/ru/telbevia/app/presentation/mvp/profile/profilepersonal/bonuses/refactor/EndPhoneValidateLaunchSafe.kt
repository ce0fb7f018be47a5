/*
 * Shows the code-sending state in a child coroutine, then submits the SMS code on the presenter's
 * main dispatcher and suspends until the submission returns.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

suspend fun CoroutineScope.endPhoneValidateLaunchSafe(
    presenter: BonusRegistrationPresenter,
    phone: String,
    code: BonusRegistrationPart.Main.ConfirmCode
) {
    // The launch returns at once without waiting, so this state change and the submission below
    // are not joined.
    launch(Dispatchers.Main) {
        endPhoneValidateOnCodeSending(presenter)
    }
    withContext(presenter.dispatcherProvider.main) {
        endPhoneValidateSetSmsPhone(presenter, phone, code)
    }
}
