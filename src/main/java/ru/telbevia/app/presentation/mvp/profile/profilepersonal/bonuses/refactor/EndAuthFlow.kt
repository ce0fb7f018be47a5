/*
 * Finishes auth after a confirmation code is entered. It loads either the loyalty card balance or
 * the bonus balance for the code's phone, then requests unpaid orders. After that, on the
 * dispatcher, it tells the view the code was sent, applies the result and switches the current
 * part to Add.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

/** Лямбда для [BonusRegistrationPresenter.endAuth] */
internal suspend fun BonusRegistrationPresenter.endAuthFlow(
    code: BonusRegistrationPart.Main.ConfirmCode,
    savedValue: String
) {
    try {
        // Auth type "B" means the user is authorized through the loyalty card balance
        if (preferenceStorage.getAuthType() == "B") {
            // With no card, null is passed on to callApplyLoyaltyCard and no balance is fetched.
            val responseData = if (isCardExists().not()) null
            else loyaltyCardBalanceUseCase.getLoyaltyCardBalance()
            cartRepositoryApi.getUnpaidOrders()
            // View calls run on dispatcherProvider.dispatcher only after the data work finishes.
            withContext(dispatcherProvider.dispatcher) {
                viewState.onCodeSent()
                callApplyLoyaltyCard(responseData) {
                    currentPart = buildPart(BonusRegistrationPart.Main.Add)
                    viewState.showParts(mainParts + extraParts)
                }
                viewState.onLoyaltyCardApplied()
            }
        } else {
            val balance = bonusCardInteractor.getBonusBalance(code.phone.number)
            cartRepositoryApi.getUnpaidOrders()
            withContext(dispatcherProvider.dispatcher) {
                viewState.onCodeSent()
                callApplyBonusCards(balance.toBonusBalanceUi().cards) {
                    currentPart = buildPart(BonusRegistrationPart.Main.Add)
                    viewState.showParts(mainParts + extraParts)
                }
            }
        }
    } catch (t: Throwable) {
        // Any throwable from either branch lands here, including one thrown inside the view block.
        // The retry reruns end-auth with the same arguments.
        withContext(dispatcherProvider.dispatcher) {
            viewState.onCodeSent()
            callHandleCountdownError(t, code, savedValue) { callEndAuth(code, savedValue) }
        }
    }
}
