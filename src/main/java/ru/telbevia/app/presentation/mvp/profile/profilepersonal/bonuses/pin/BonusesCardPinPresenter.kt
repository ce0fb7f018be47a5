/*
 * Runs the bonus card PIN screen: it re-requests validation for a phone or card, then submits an
 * SMS code and opens the bonus balance screen with the mapped result. Each action wraps a suspend
 * call on BonusCardInteractor in an Rx Single on the main dispatcher and shows progress while it
 * runs. Errors go through UiErrorHandler to showError, and each subscription is added to
 * compositeDisposable.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.addTo
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.BonusBalanceUiMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.presentation.BonusBalanceUi

@InjectViewState
class BonusesCardPinPresenter(
        private val router: Router,
        private val interactor: BonusCardInteractor,
        private val errorHandler: UiErrorHandler,
        private val analytics: Analytics,
        private val bonusBalanceUiMapper: BonusBalanceUiMapper
) : BasePresenter<BonusesCardPinView>() {

    private fun navigateToBonusBalance(bonusBalanceUi: BonusBalanceUi) {
        router.navigateTo(ScreensImpl.openBonusBalance(bonusBalanceUi))
    }

    /**
     * isPhone picks the interactor call: true sends phoneOrCard to setPhoneValidate, false sends
     * it to setCardValidate. On success the view starts its timer.
     */
    fun onSendRepeatClicked(phoneOrCard: String, isPhone: Boolean) {

        val resendObservable = if (isPhone) {
            rxSingle(Dispatchers.Main) { interactor.setPhoneValidate(phoneOrCard) }
        } else {
            rxSingle(Dispatchers.Main) { interactor.setCardValidate(phoneOrCard) }
        }

        resendObservable.doOnSubscribe {
            viewState.showProgress()
        }.doFinally {
            viewState.hideProgress()
        }.subscribe({
            viewState.startTimer()
            analytics.trackBonusCardOpened()
        }, {
            errorHandler.handleError(it, { errorMessage ->
                viewState.showError(errorMessage)
            })
        }).addTo(compositeDisposable)
    }

    /**
     * The parameters arrive as (smsCode, phone) but setSmsPhone takes (phone, smsCode), so keep
     * that order when editing. On success the timer stops and the balance is mapped before
     * navigating.
     */
    fun setPinPhone(smsCode: String, phone: String) {
        rxSingle(Dispatchers.Main) { interactor.setSmsPhone(phone, smsCode) }.doOnSubscribe {
            viewState.showProgress()
        }.doFinally {
            viewState.hideProgress()
        }.subscribe({ bonusBalance ->
            viewState.stopTimer()
            analytics.trackBonusCardPinSet()
            navigateToBonusBalance(bonusBalanceUiMapper.toBonusBalanceUi(bonusBalance))
        }, {
            errorHandler.handleError(it, { errorMessage ->
                viewState.showError(errorMessage)
            })
        }).addTo(compositeDisposable)
    }

    /**
     * Same flow as setPinPhone, but for a card number through setSmsCard.
     */
    fun setPinCard(smsCode: String, card: String) {
        rxSingle(Dispatchers.Main) { interactor.setSmsCard(card, smsCode) }.doOnSubscribe {
            viewState.showProgress()
        }.doFinally {
            viewState.hideProgress()
        }.subscribe({ bonusBalance ->
            viewState.stopTimer()
            analytics.trackBonusCardPinSet()
            navigateToBonusBalance(bonusBalanceUiMapper.toBonusBalanceUi(bonusBalance))
        }, {
            errorHandler.handleError(it, { errorMessage ->
                viewState.showError(errorMessage)
            })
        }).addTo(compositeDisposable)
    }

    /**
     * Back leaves the screen through the router.
     */
    override fun onBackPressed() = router.exit()

}
