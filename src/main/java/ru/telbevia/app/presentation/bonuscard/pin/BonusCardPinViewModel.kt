/*
 * Backs a bonus-card PIN confirmation screen, turning user actions into analytics events,
 * navigation and background operations, and publishing screen state through a StateFlow. Each
 * operation method launches on Dispatchers.Default inside viewModelScope with its own
 * CoroutineExceptionHandler. That handler hops to Main and calls handleError, whose retry lambda
 * re-invokes the same public method with the same arguments. A lazily built CountDownTimer writes
 * timer text and a finish state into the same flow. The dependencies reach the view model through
 * Factory.createWithTimer, then BonusCardPinViewModelFactory.create.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import java.util.concurrent.TimeUnit
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.BonusBalanceUi
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.navigation_api.Screens

class BonusCardPinViewModel(
    internal val router: Router,
    internal val analytics: Analytics,
    internal val interactor: BonusCardInteractor,
    private val errorHandler: UiErrorHandler,
    private val resourceManager: ResourceManager,
    private var beginCheckout: BeginCheckout,
    internal val writeOffBonusesUseCase: WriteOffBonusesUseCase,
    private val totalTimerInSeconds: Int?,
    internal val screens: Screens
) : ViewModel() {

    /**
     * Starts as Idle and is overwritten by errors, timer ticks and the timer finish; because it is
     * internal, it can be written from anywhere in the module, while state is the read-only view
     * for observers.
     */
    internal val mutableState = MutableStateFlow<BonusCardPinState>(BonusCardPinState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * Built on first access, so startTimer, cancelTimer or onCleared creates it; the duration is
     * fixed by totalTimerInSeconds at construction.
     */
    private val countDownTimer by lazy { initTimer() }

    internal fun sendBeginCheckout(
        quantity: Int,
        totalCost: Int?,
        itemIds: String?,
        itemNames: String?,
        categoriesIds: String?,
        categoriesNames: String?,
        itemPrices: String?,
        itemQuantities: String?
    ) {
        // The flag lives on the passed-in BeginCheckout object, so the event is sent at most once
        // per object: once it is set, any holder of the same object, including this view model,
        // skips the event.
        if (beginCheckout.isBeginning.not()) {
            analytics.beginCheckout(
                quantity,
                totalCost,
                itemIds = itemIds,
                itemNames = itemNames,
                categoriesIds = categoriesIds,
                categoriesNames = categoriesNames,
                itemPrices = itemPrices,
                itemQuantities = itemQuantities
            )
            beginCheckout.isBeginning = true
        }
    }

    internal fun openPhoneScreen(phone: String) {
        router.navigateTo(screens.toPhoneVerifyScreen(phone))
    }

    private fun sendAnalyticsMessage(message: String) {
        analytics.trackErrorMessageShown(message)
    }

    /**
     * Null cards skips tracking through the safe calls; an empty list still tracks an empty
     * string; numbers 1 and 2 are sent as "1, 2", the default joinToString separator.
     */
    internal fun trackCardNumbers(model: BonusBalanceUi) {
        model.cards?.map {
            it.number
        }?.joinToString().let {
            if (it != null) {
                analytics.trackBonusCards(it)
            }
        }
    }

    private fun trackCodeResend() {
        analytics.trackResendCode()
    }

    internal fun trackBonusPinError() {
        analytics.trackBonusPinError()
    }

    /**
     * writeOffQuantity defaults to 0 when the caller only refreshes the balance.
     */
    internal fun updateLoyalty(bonusBalanceUi: BonusBalanceUi, writeOffQuantity: Int = 0) {
        // Failures are reported on the main thread with a retry of the same call
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable) { updateLoyalty(bonusBalanceUi, writeOffQuantity) }
            }
        }

        // viewModelScope makes this a root launch, so the handler receives any uncaught failure
        // instead of the scope being cancelled.
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            runUpdateLoyalty(bonusBalanceUi, writeOffQuantity)
        }
    }

    /**
     * Same error-and-retry pattern as the BonusBalanceUi overload, but the work is delegated to
     * BonusCardPinUpdateLoyaltyBlock, which receives this view model; writeOffQuantity has no
     * default here.
     */
    internal fun updateLoyalty(
        orderRegistrationModel: OrderRegistrationUiModel,
        writeOffQuantity: Int
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable) { updateLoyalty(orderRegistrationModel, writeOffQuantity) }
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            BonusCardPinUpdateLoyaltyBlock(
                this@BonusCardPinViewModel,
                orderRegistrationModel,
                writeOffQuantity
            ).invoke()
        }
    }

    fun goBack() {
        router.exit()
    }

    fun onSendRepeatClicked(phoneOrCard: String, isPhone: Boolean, bonusCardRegistration: Boolean) {
        // Tracked before launching, so each retry through handleError tracks another resend.
        trackCodeResend()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable) { onSendRepeatClicked(phoneOrCard, isPhone, bonusCardRegistration) }
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            // The helper takes bonusCardRegistration before isPhone, the reverse of this method's
            // parameter order.
            sendRepeatSmsLaunch(this@BonusCardPinViewModel, phoneOrCard, bonusCardRegistration, isPhone)
        }
    }

    fun setPinCard(smsCode: String, card: String, writeOffQuantity: Int, orderUID: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable) { setPinCard(smsCode, card, writeOffQuantity, orderUID) }
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            // Argument order differs from this method's: orderUID, card, writeOffQuantity, then
            // smsCode.
            setPinCardLaunch(this@BonusCardPinViewModel, orderUID, card, writeOffQuantity, smsCode)
        }
    }

    fun setPinPhone(smsCode: String, phone: String, isBonusConfirmation: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable) { setPinPhone(smsCode, phone, isBonusConfirmation) }
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            // The phone comes before smsCode here, unlike this method's signature.
            runSetPinPhone(phone, smsCode, isBonusConfirmation)
        }
    }

    fun startTimer() {
        // Calling start() again begins a fresh countdown from the full duration.
        countDownTimer.start()
    }

    fun cancelTimer() {
        countDownTimer.cancel()
    }

    fun trackBonusPinShown() {
        analytics.trackPageIncrement(PageType.BonusPin, true)
    }

    fun trackBonusPinAction() {
        analytics.trackBonusPinAction()
    }

    override fun onCleared() {
        // Cancels pending ticks so the flow is not written after the view model is cleared; if the
        // timer was never used, this access creates it only to cancel it.
        countDownTimer.cancel()
        super.onCleared()
    }

    fun openBonusCardScreen() {
        // backTo returns to the existing history screen in the stack instead of pushing a new one.
        router.backTo(screens.toBonusHistoryScreen())
    }

    /**
     * Passes every constructor dependency through unchanged, including the timer duration chosen
     * by Factory.createWithTimer.
     */
    class BonusCardPinViewModelFactory(
        private val router: Router,
        private val analytics: Analytics,
        private val interactor: BonusCardInteractor,
        private val errorHandler: UiErrorHandler,
        private val resourceManager: ResourceManager,
        private var beginCheckout: BeginCheckout,
        private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
        private val totalTimerInSeconds: Int?,
        private val screens: Screens
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException, which keeps the
            // unchecked cast below correct.
            require(modelClass == BonusCardPinViewModel::class.java)
            return BonusCardPinViewModel(
                router,
                analytics,
                interactor,
                errorHandler,
                resourceManager,
                beginCheckout,
                writeOffBonusesUseCase,
                totalTimerInSeconds,
                screens
            ) as T
        }

        /**
         * Holds every dependency except the timer duration, so callers choose the duration later
         * through createWithTimer.
         */
        class Factory(
            private val router: Router,
            private val analytics: Analytics,
            private val interactor: BonusCardInteractor,
            private val errorHandler: UiErrorHandler,
            private val resourceManager: ResourceManager,
            private var beginCheckout: BeginCheckout,
            private val writeOffBonusesUseCase: WriteOffBonusesUseCase,
            private val screens: Screens
        ) {
            fun createWithTimer(totalTimerInSeconds: Int?) =
                BonusCardPinViewModelFactory(
                    router,
                    analytics,
                    interactor,
                    errorHandler,
                    resourceManager,
                    beginCheckout,
                    writeOffBonusesUseCase,
                    totalTimerInSeconds,
                    screens
                )
        }
    }

    fun confirmPhoneForCard(smsCode: String, phone: String) {
        // This local name shadows the errorHandler property in this method only; handleError still
        // uses the property.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable) { confirmPhoneForCard(smsCode, phone) }
            }
        }

        viewModelScope.launch(errorHandler + Dispatchers.Default) {
            confirmPhoneForCardLaunch(this@BonusCardPinViewModel, phone, smsCode)
        }
    }

    /**
     * Called on Main from every exception handler. A message from UiErrorHandler is sent to
     * analytics, then published as Error; whether retry runs is up to UiErrorHandler.
     */
    internal fun handleError(throwable: Throwable, retry: () -> Unit) {
        errorHandler.handle(throwable, { msg ->
            sendAnalyticsMessage(msg)
            mutableState.value = BonusCardPinState.Error(msg)
        }, { retry() })
    }

    private fun initTimer(): CountDownTimer {
        // A null duration falls back to 180_000 ms; for example, 60 seconds becomes 60_000 ms.
        // Ticks arrive every 1000 ms.
        val totalTime = totalTimerInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 180_000L
        return object : CountDownTimer(totalTime, 1000L) {
            override fun onFinish() {
                mutableState.value = BonusCardPinState.TimerFinish
            }

            /**
             * Integer division floors the value, so 125_999 ms becomes 125 s, which
             * formatElapsedTime renders as "02:05" before it is inserted into the string resource.
             */
            override fun onTick(millisUntilFinished: Long) {
                val text = resourceManager.getFormattedString(
                    R.string.bonus_pin_text_timer,
                    DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                )
                mutableState.value = BonusCardPinState.TimerUpdate(text)
            }
        }
    }

    companion object
}
