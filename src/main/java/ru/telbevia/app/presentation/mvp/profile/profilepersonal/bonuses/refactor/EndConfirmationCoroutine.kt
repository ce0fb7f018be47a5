/*
 * Ends phone confirmation for a bonus card using the presenter's interactor and view state. It
 * confirms the SMS code, loads the bonus balance for the same phone number, and hands the
 * converted cards to the presenter on the main thread.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

class EndConfirmationCoroutine(
    private val presenter: BonusRegistrationPresenter,
    private val code: BonusRegistrationPart.Main.ConfirmCode,
    private val smsCode: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The launch returns immediately, so onCodeSending is posted to the main thread while
        // confirmPhone begins in the calling coroutine.
        scope.launch(Dispatchers.Main) {
            presenter.viewState.onCodeSending()
        }
        // The balance is requested only after confirmPhone returns without throwing. If it throws,
        // the rest is skipped, including onCodeSent.
        presenter.bonusCardInteractor.confirmPhone(code.phone.number, smsCode)
        presenter.bonusCardInteractor.getBonusBalance(code.phone.number)
            .let { bonusBalance ->
                withContext(Dispatchers.Main) {
                    presenter.applyBonusCards(bonusBalance.toBonusBalanceUi().cards) {
                        presenter.requestBonusUserInfo(code.phone.number)
                    }
                    presenter.viewState.onCodeSent()
                }
            }
    }
}
