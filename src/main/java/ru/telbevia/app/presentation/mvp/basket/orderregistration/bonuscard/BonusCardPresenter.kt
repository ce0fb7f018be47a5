/*
 * Drives the bonus card entry step of order registration. It colours the send button, validates a
 * card number or phone through the interactor and, on success, opens the confirmation screen with
 * the order's bonus limits. Both validations show button progress while running, clear it however
 * they end, and pass failures to the error handler. Analytics calls record the input type, input
 * start and end, and errors.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard

import android.content.res.ColorStateList
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.core_ui.getColorFromRes

/**
 * haveCoupon, bonusesForBuy and maxSumForBonusPay are never changed here; they are only forwarded
 * to the confirmation screen.
 */
@InjectViewState
class BonusCardPresenter(
    private val router: Router,
    private val haveCoupon: Boolean,
    private val bonusesForBuy: Int,
    private val maxSumForBonusPay: Double,
    private val interactor: BonusCardInteractor,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics
) : BasePresenter<BonusCardView>() {

    /**
     * An active button is coloured red_hoff and an inactive one gray_c0c0c0. isActive and
     * isMaskFilled are passed through unchanged for the view to use.
     */
    fun setSendButtonState(isActive: Boolean, isMaskFilled: Boolean) {
        viewState.updateSendCodeButtonState(
            ColorStateList.valueOf(resourceManager.context.getColorCompat(if (isActive) R.color.red_hoff else R.color.gray_c0c0c0)), isActive, isMaskFilled
        )
    }

    fun trackInputType(isPhone: Boolean) {
        analytics.trackBonusCardInputType(isPhone)
    }

    fun setCardValidate(card: String) {
        // doFinally hides the progress on success, error or disposal alike. A network error starts
        // the same validation again with the same card and adds a new subscription, while a
        // processing error shows and tracks the message.
        compositeDisposable += interactor.validateCard(card).doOnSubscribe { viewState.showButtonProgress(true) }.doFinally { viewState.showButtonProgress(false) }.subscribeBy(onError = {
            errorHandler.handle(it, onProcessError = { msg ->
                viewState.showError(msg)
                trackError(msg)
            }, onNetworkError = { setCardValidate(card) })
        }, onSuccess = {
            viewState.hideError()
            forwardToScreen(card, haveCoupon, false)
        })
    }

    fun setPhoneValidate(phone: String) {
        compositeDisposable += interactor.validatePhone(phone).doOnSubscribe { viewState.showButtonProgress(true) }.doFinally { viewState.showButtonProgress(false) }.subscribeBy(onError = {
            errorHandler.handle(it, onProcessError = { msg ->
                viewState.showError(msg)
                trackError(msg)
            }, onNetworkError = { setPhoneValidate(phone) })
        }, onSuccess = {
            viewState.hideError()
            forwardToScreen(phone, haveCoupon, true)
        })
    }

    /**
     * isPhone tells the confirmation screen how to read phoneOrCard: card validation passes false
     * and phone validation passes true.
     */
    private fun forwardToScreen(phoneOrCard: String, haveCoupon: Boolean, isPhone: Boolean) {
        router.navigateTo(
            ScreensImpl.bonusCardConfirm(
                phoneOrCard,
                haveCoupon,
                isPhone,
                bonusesForBuy = bonusesForBuy,
                maxSumForBonusPay = maxSumForBonusPay,
                fromOrderRegistration = true
            )
        )
    }

    private fun trackError(errorMessage: String) {
        analytics.trackBonusCardError(errorMessage)
    }

    fun trackCardInputStart() {
        analytics.trackBonusCardInputStart()
    }

    fun trackCardInputEnd() {
        analytics.trackBonusCardInputEnd()
    }

    override fun onBackPressed() {
        router.exit()
    }
}
