/*
 * Runs the SMS PIN step of bonus card confirmation: a 180-second resend countdown starts when the
 * view first attaches, and each request goes through the interactor as an rxSingle on the main
 * dispatcher. Each request is added to compositeDisposable, shows a loader while it runs, and
 * sends errors to errorHandler, whose retry calls the same method again with the same arguments. A
 * confirmed card PIN, or a phone PIN entered from the cart, leads to updateLoyalty. That call
 * sends checkout analytics at most once per beginCheckout flag, posts the updated cart as a router
 * result and then navigates back. The lazily created countDownTimer is one instance shared by the
 * start, stop and destroy paths.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.github.terrakok.cicerone.Router
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.toChangeOrderUiModel
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.BonusBalanceUiMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.domain.BaseModelPhone
import ru.telbevia.domain.models.presentation.BonusBalanceUi

/**
 * Moxy presenter for BonusPinView; the timer, the disposables and the beginCheckout flag live as
 * long as this instance.
 */
@InjectViewState
class BonusPinPresenter(
    private val router: Router,
    private val analytics: Analytics,
    private val interactor: BonusCardInteractor,
    private val errorHandler: UiErrorHandler,
    private val resourceManager: ResourceManager,
    private var beginCheckout: BeginCheckout,
    private val bonusBalanceUiMapper: BonusBalanceUiMapper
) : BasePresenter<BonusPinView>() {

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Runs only on the first attach, so a view re-attached after a configuration change does not
     * restart the countdown.
     */
    override fun onFirstViewAttach() {
        startResendTimer()
    }

    /**
     * Cancels the countdown before the base teardown so no further onTick or onFinish reaches
     * viewState; touching the lazy property here creates the timer if it was never started.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    // region Timer

    // timer
    private val countDownTimer: CountDownTimer by lazy { createTimer() }
    /**
     * Counts down TIMEOUT_MILLISECONDS (180000 ms) in TIMER_INTERVAL (1000 ms) ticks and pushes
     * formatted text to the view on each tick.
     */
    private fun createTimer(): CountDownTimer =
        object : CountDownTimer(TIMEOUT_MILLISECONDS, TIMER_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, e.g. 125400 ms becomes 125 s, which
                // formatElapsedTime renders as 2:05.
                val timeString: String =
                    DateUtils.formatElapsedTime(millisUntilFinished / 1000L)

                val text =
                    resourceManager.getFormattedString(R.string.bonus_pin_text_timer, timeString)
                viewState.updateTimer(text)
            }

            // When the countdown ends, the same path as a manual stop runs: cancel, then tell the
            // view to stop its timer display.
            override fun onFinish() {
                stopTimer()
            }
        }

    // endregion


    fun confirmPhoneForCard(smsCode: String, phone: String) {
        // A correct code here does not stop the countdown; success only opens the phone screen
        // with the same phone value.
        compositeDisposable += rxSingle(Dispatchers.Main) { interactor.confirmPhone(phone, smsCode) }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(
                        it,
                        onError = { message -> viewState.showError(message) },
                        onRetry = {
                            confirmPhoneForCard(
                                smsCode,
                                phone
                            )
                        }
                    )
                },
                onSuccess = { navigateToPhoneScreen(phone) }
            )
    }

    /**
     * The resend is tracked before the request is made, so failed attempts and every retry are
     * counted too; resend success is tracked separately in onSuccess.
     */
    fun resendCode(phoneOrCard: String, isPhone: Boolean, isCard: Boolean) {
        trackSendRepeat()
        // The branches are checked in order, so isCard wins when both flags are true, and
        // checkPhone is used when neither flag is set.
        val resendObservable: Single<BaseModelPhone> = when {
            isCard -> rxSingle(Dispatchers.Main) { interactor.setCardValidate(phoneOrCard) }
            isPhone -> rxSingle(Dispatchers.Main) { interactor.setPhoneValidate(phoneOrCard) }
            else -> rxSingle(Dispatchers.Main) { interactor.checkPhone(phoneOrCard) }
        }
        // Uses the retry loader instead of the main progress, and on success restarts the shared
        // timer from the full 180 seconds.
        compositeDisposable += resendObservable
            .doOnSubscribe { viewState.showRetryLoading() }
            .doFinally { viewState.hideRetryLoading() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(
                        it,
                        onError = { message -> viewState.showError(message) },
                        onRetry = {
                            resendCode(
                                phoneOrCard,
                                isPhone,
                                isCard
                            )
                        }
                    )
                },
                onSuccess = {
                    startResendTimer()
                    analytics.trackBonusPinResent()
                }
            )
    }

    /**
     * Errors are sent to analytics as the shown message before they are displayed; on success the
     * countdown stops whichever branch follows.
     */
    fun setPinPhone(smsCode: String, phone: String, fromCart: Boolean) {
        compositeDisposable += rxSingle(Dispatchers.Main) { interactor.setSmsPhone(phone, smsCode) }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it,
                        onError = { message ->
                            trackMessage(message)
                            viewState.showError(message)
                        },
                        onRetry = {
                            setPinPhone(smsCode, phone, fromCart)
                        }
                    )
                },
                onSuccess = {
                    stopTimer()
                    val balance: BonusBalanceUi = bonusBalanceUiMapper.toBonusBalanceUi(it)
                    if (fromCart) {
                        // From the cart, navigation waits for updateLoyalty's own success, while
                        // the confirmed flag and the PIN analytics below are set right away,
                        // before that call completes.
                        updateLoyalty(balance)
                        BonusCardConfirmationState.setConfirmed(true)
                        trackPinConfirmed()
                    } else {
                        // Outside the cart flow there is no loyalty update, so no cart analytics
                        // or cart result is sent.
                        navigateToNextStep()
                    }
                    trackCardNumbers(balance)
                }
            )
    }

    /**
     * Unlike setPinPhone, a card PIN always triggers updateLoyalty, passing checkCard through; the
     * confirmed flag is set in the same callback, without waiting for the update to finish.
     */
    fun setPinCard(smsCode: String, card: String, checkCard: Int) {
        compositeDisposable += rxSingle(Dispatchers.Main) { interactor.setSmsCard(card, smsCode) }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it,
                        onError = { message ->
                            trackMessage(message)
                            viewState.showError(message)
                        },
                        onRetry = {
                            setPinCard(smsCode, card, checkCard)
                        }
                    )
                },
                onSuccess = {
                    stopTimer()
                    val balance: BonusBalanceUi = bonusBalanceUiMapper.toBonusBalanceUi(it)
                    updateLoyalty(balance, checkCard)
                    trackCardNumbers(balance)
                    trackPinConfirmed()
                    BonusCardConfirmationState.setConfirmed(true)
                })
    }

    /**
     * checkCard defaults to 0, which is what the phone path from the cart sends; on success it
     * builds comma-separated analytics fields from the cart, sends the cart back through the
     * router and navigates.
     */
    private fun updateLoyalty(bonusUiModel: BonusBalanceUi, checkCard: Int = 0) {
        // Only the first card is used; null or empty cards give an empty number string.
        val card = bonusUiModel.cards?.firstOrNull()?.number ?: ""
        // The result is mapped to the change-order UI model before subscribers see it, so a
        // mapping exception also goes to errorHandler.
        compositeDisposable += rxSingle(Dispatchers.Main) { interactor.updateLoyalty(card, checkCard) }
            .map { it.toChangeOrderUiModel() }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it,
                        onError = { message ->
                            viewState.showError(message)
                        },
                        onRetry = {
                            updateLoyalty(bonusUiModel, checkCard)
                        }
                    )
                },
                onSuccess = { uiModel ->
                    val orderRegistrationUiModel = uiModel.orderRegistrationUiModel

                    //analytics
                    val itemsCount: Int? = orderRegistrationUiModel.cart?.size

                    val cart = orderRegistrationUiModel.cart
                    val itemIds: String = cart?.joinToString(
                        separator = ", "
                    ) { cartItem -> cartItem.productId }.orEmpty()
                    val itemNames = cart?.joinToString(
                        separator = ", "
                    ) { cartItem -> cartItem.name }.orEmpty()
                    val categoriesIds: String = cart?.joinToString(
                        separator = ", "
                    ) { cartItem -> cartItem.categoryId }.orEmpty()
                    val categoriesNames = cart?.joinToString(
                        separator = ", "
                    ) { cartItem -> cartItem.categoryTitle }.orEmpty()
                    val itemPrices = cart?.map { cartItem -> cartItem.prices.new }?.joinToString(
                        separator = ", "
                    ).orEmpty()
                    val itemQuantities = cart?.map { cartItem -> cartItem.quantity }?.joinToString(
                        separator = ", "
                    ).orEmpty()

                    sendCartAnalytics(
                        itemsCount.orZero(),
                        orderRegistrationUiModel.totalCost,
                        itemIds,
                        itemNames,
                        categoriesIds,
                        categoriesNames,
                        itemPrices,
                        itemQuantities
                    )

                    router.sendResult("ARG_BONUS_PIN_UPDATED_CART", uiModel)
                    navigateToNextStep()
                }
            )
    }

    /**
     * Sends beginCheckout only while the flag on the injected beginCheckout object is false, so a
     * retry or a second confirmation does not send it again; e.g. a two-item cart gives itemsCount
     * 2 and ids like "12, 34", and a null cart gives 0 and empty strings.
     */
    private fun sendCartAnalytics(
        itemsCount: Int,
        totalRevenue: Int?,
        itemIds: String,
        itemNames: String,
        categoriesIds: String,
        categoriesNames: String,
        itemPrices: String,
        itemQuantities: String
    ) {
        if (!beginCheckout.isBeginning) {
            analytics.beginCheckout(
                itemsCount,
                totalRevenue,
                itemIds = itemIds,
                itemNames = itemNames,
                categoriesIds = categoriesIds,
                categoriesNames = categoriesNames,
                itemPrices = itemPrices,
                itemQuantities = itemQuantities
            )

            // The flag is set only after the analytics call, on the object itself, so any holder
            // of the same instance sees it set.
            beginCheckout.isBeginning = true
        }
    }

    /**
     * Called from onFinish and from both PIN success paths, and public for the view; cancel also
     * works on a timer that has already finished.
     */
    fun stopTimer() {
        countDownTimer.cancel()
        viewState.stopTimer()
    }

    /**
     * Cicerone's backTo returns to the given screen in the existing chain instead of pushing a new
     * one.
     */
    private fun navigateToNextStep() {
        router.backTo(ScreensImpl.bonusPinNextScreen())
    }

    fun goBack() {
        router.exit()
    }

    fun trackScreenClosed() {
        analytics.trackBonusPinScreenClosed()
    }

    private fun navigateToPhoneScreen(phone: String) {
        router.navigateTo(ScreensImpl.bonusPinPhoneScreen(phone))
    }

    fun showPinForm() {
        viewState.resetStackProfileTab()
    }

    /**
     * The view switches to timer mode before the countdown starts, so it is ready when the first
     * onTick is delivered through the timer's handler.
     */
    private fun startResendTimer() {
        viewState.startTimer()
        countDownTimer.start()
    }

    private fun trackSendRepeat() {
        analytics.trackResendCode()
    }

    private fun trackPinConfirmed() {
        analytics.trackBonusCardPinSet()
    }

    private fun trackMessage(message: String) {
        analytics.trackErrorMessageShown(message)
    }

    /**
     * A null card list sends nothing, while an empty list sends an empty string.
     */
    private fun trackCardNumbers(bonus: BonusBalanceUi) {
        bonus.cards?.let {
            val numbers = it.map { card -> card.number }.joinToString(", ")
            analytics.trackBonusCards(numbers)
        }
    }

    companion object {

        // timer
        private const val TIME_SECONDS_MILLIS = 1000
        /**
         * Length of the resend countdown in seconds.
         */
        private const val TIME_TIMER_SECONDS_COUNT = 180
        /**
         * 180 * 1000 = 180000 is computed as Int, which is well within range, then widened to the
         * Long that CountDownTimer takes.
         */
        private const val TIMEOUT_MILLISECONDS = (TIME_TIMER_SECONDS_COUNT * TIME_SECONDS_MILLIS).toLong()
        /**
         * One tick per second, matching the whole-second text built in onTick.
         */
        private const val TIMER_INTERVAL = (TIME_SECONDS_MILLIS).toLong()

    }

}
