/*
 * Sends the phone number and SMS code to the bonus card interactor, applies the returned cards
 * with a follow-up user-info request, then marks the code as sent.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

suspend fun endPhoneValidateSetSmsPhone(
    presenter: BonusRegistrationPresenter,
    phone: String,
    code: BonusRegistrationPart.Main.ConfirmCode
) {
    presenter
        .bonusCardInteractor
        .setSmsPhone(phone = code.phone.number, smsCode = phone)
        .apply {
            // The lambda is handed to callApplyBonusCards as a callback, so when the user-info
            // request runs depends on that method.
            presenter.callApplyBonusCards(cards = this.toBonusBalanceUi().cards) {
                presenter.callRequestBonusUserInfo(code.phone.number)
            }
        }

    // Reached only if setSmsPhone returns normally; a throw skips this and propagates to the
    // caller.
    presenter.viewState.onCodeSent()
}
