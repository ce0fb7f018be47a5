/*
 * Starts a code request for the phone without waiting for it and hands the pending result to the
 * confirmation code delegate. It then switches the main part to code confirmation and redraws the
 * screen. The presenter flags pick the request in order: confirm-code flow first, then a confirmed
 * phone, otherwise a plain phone check.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.telbevia.app.presentation.model.Phone
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CoroutineScope.sendCodeFlow(
    presenter: BonusRegistrationPresenter,
    phone: Phone
) {
    val value = phone.asString()

    // This Deferred is never awaited here; createAuthOperation receives it unfinished.
    val action = async {
        when {
            presenter.isConfirmCodeFlow -> {
                presenter.bonusCardInteractor.setPhoneValidate(value)
            }
            presenter.isPhoneConfirmed -> {
                presenter.signInInteractor.sendSmsOrEmailCode(value)
            }
            else -> {
                presenter.bonusCardInteractor.checkPhone(value)
            }
        }
    }

    presenter.confirmationCodeDelegate.createAuthOperation(value, action)

    if (presenter.isConfirmCodeFlow) presenter.analytics.trackPhoneValidationCodeSent()

    presenter.currentParts = presenter.callBuildMainParts(BonusRegistrationPart.Main.ConfirmCode(phone))
    presenter.analytics.trackCodeSent()
    presenter.viewState.updateScreen(presenter.currentParts + presenter.viewItems)
}
