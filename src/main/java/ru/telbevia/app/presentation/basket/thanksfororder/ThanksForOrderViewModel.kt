/*
 * Backs the post-checkout thank-you screen: it loads the placed order, exposes it as a state flow,
 * sends one-off purchase analytics and sends one-shot UI actions such as dialogs, tab switches and
 * Yandex Pay launches. Order loading, payment-method loading and repayment each run on the Default
 * dispatcher; errors go through a shared handler that reports them on Main as a popup state. The
 * current order is kept in a mutable field that every reload replaces, and analytics, payment
 * links and repayment all read from it. Each resume reloads the order and, for payment test group
 * B, follows the reload with a payment-method dialog.
 */
package ru.telbevia.app.presentation.basket.thanksfororder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.toByOneClickUiModel
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetPaymentMethodsUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RepaymentUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.backfromthankstracker.BackFromThanksTracker
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.data.checkout.RepeatPaymentRequest
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel
import ru.telbevia.domain.models.domain.toTrackPurchaseVkModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * Constructed only through the nested factory, which passes the initial order model and whether
 * the payment dialog may be shown.
 */
class ThanksForOrderViewModel(
    private val router: Router,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val repaymentUseCase: RepaymentUseCase,
    private val preferences: PreferenceStorage,
    private val resourceManager: ResourceManager,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
    private val requisiteGlobalModel: RequisiteGlobalModel,
    private val backFromThanksTracker: BackFromThanksTracker,
    private val modelTrackPurchase: ModelTrackCompletePurchase,
    initialModelThanks: ByOneClickUiModel?,
    showSelectPaymentDialog: Boolean,
    private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
    private val screens: Screens
) : ViewModel() {
    private companion object

    /**
     * Pending delayed reload started by startUnpaidOrderTimer; null or inactive means no reload is
     * scheduled.
     */
    private var unpaidOrderJob: Job? = null
    /**
     * Starts as the order passed in and is replaced whenever loadOrderInfo fetches a non-null
     * model; when null, no order fetch, payment-method load or payment web screen happens.
     */
    private var orderModel: ByOneClickUiModel? = initialModelThanks

    /**
     * The screen starts in Loading until the first loadOrderInfo finishes.
     */
    private val uiStateFlow = MutableStateFlow<ThanksForOrderState>(ThanksForOrderState.Loading)
    private val uiState: StateFlow<ThanksForOrderState> = uiStateFlow.asStateFlow()

    /**
     * No replay and no buffer: an action emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val uiActionFlow = MutableSharedFlow<ThanksForOrderUiAction>()
    private val uiActions: SharedFlow<ThanksForOrderUiAction> = uiActionFlow.asSharedFlow()

    // Emits the current time once a second while subscribed
    val timerTicks: SharedFlow<Long> = flow {
        // The loop stops when the sharing coroutine is cancelled, which WhileSubscribed does 5
        // seconds after the last subscriber leaves; replay = 1 hands a new subscriber the latest
        // timestamp at once.
        while (currentCoroutineContext().isActive) {
            emit(System.currentTimeMillis())
            delay(1_000L)
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), replay = 1)

    private val pageType: PageType = PageType.OrderThanksPage
    /**
     * One-shot flag: set by onResume and cleared by showPaymentDialogIfNeeded, so each resume
     * shows the dialog at most once.
     */
    private var showPaymentDialog: Boolean = showSelectPaymentDialog

    init {
        // Cleared on every creation of this view model, before the order is loaded.
        requisiteGlobalModel.propsEntity.clear()

        loadOrderInfo()
        BonusCardConfirmationState.setConfirmed(false)

        // Purchase analytics is sent only once per order
        if (!isOrderIdSaved()) {
            // Appends the order id to the stored list of orders already reported, so a recreated
            // view model skips the analytics. With no initial order, isOrderIdSaved is false, so
            // analytics are sent and no id is added.
            val addresses = preferences.purchaseSentOrderIds.toMutableList()
            orderModel?.let { addresses.add(it.id) }
            preferences.purchaseSentOrderIds = addresses
            sendPurchaseAnalytics()
        }

        // Delayed by 750 ms; since the action flow has no replay, the notification prompt is lost
        // if the UI is not collecting by then.
        viewModelScope.launch {
            delay(750L)
            uiActionFlow.emit(ThanksForOrderUiAction.ShowTurnNotificationView)
        }
    }

    val state: StateFlow<ThanksForOrderState> = uiState
    val actions: SharedFlow<ThanksForOrderUiAction> = uiActions

    /**
     * True only when an order is present and its id is in the stored reported list.
     */
    private fun isOrderIdSaved(): Boolean {
        return orderModel?.let { order ->
            preferences.purchaseSentOrderIds.any { it == order.id }
        } ?: false
    }

    private fun openPaymentLink(paymentLink: String) {
        // Only the "qrCode" payment type gets a titled web screen; every other type uses an empty
        // title.
        val title = if (orderModel?.paymentType == "qrCode") {
            resourceManager.getString(R.string.title_choose_bank)
        } else {
            ""
        }
        // Returns without navigating when no order model is present.
        val screen = screens.toPaymentWebScreen(title = title, link = paymentLink, modelOrderInfo = orderModel ?: return, phone = orderModel?.phone ?: "")
        router.navigateTo(screen)
    }

    private suspend fun showSelectPaymentDialog(paymentMethods: List<PaymentMethodModel>) {
        uiActionFlow.emit(ThanksForOrderUiAction.ShowSelectPaymentDialog(paymentMethods))
    }

    private fun showPaymentDialogIfNeeded() {
        // Clears the flag before loading, so a second reload in the same resume does not open the
        // dialog again.
        if (showPaymentDialog && isTestGroupB()) {
            showPaymentDialog = false
            loadPaymentMethods()
        }
    }

    private fun sendPurchaseAnalytics() {
        // Sends nothing when no purchase model is stored. The order id is the stored one if it is
        // non-empty; otherwise it is the order's orderNumAnalyticsBff. Each promo list is
        // de-duplicated and becomes null when empty, so ["a","a"] is sent as ["a"] and [] as null.
        preferences.modelTrackCompletePurchase?.let { model ->
            val orderId = preferences.modelTrackCompletePurchase?.orderId
                ?.takeIf { it.isNotEmpty() }
                ?: orderModel?.orderNumAnalyticsBff

            val payload = model.copy(
                orderId = orderId,
                paymentMethod = modelTrackPurchase.paymentMethod,
                promoGoodsSet = preferences.promoGoodsSetValueForCheckout
                    ?: "не содержит акционные товары",
                promoId = preferences.checkoutPromoIds.distinct().takeIf { it.isNotEmpty() },
                promoName = preferences.checkoutPromoNames.distinct().takeIf { it.isNotEmpty() },
                promoType = preferences.checkoutPromoTypes.distinct().takeIf { it.isNotEmpty() }
            )

            analytics.trackCompletePurchase(payload)
            orderModel?.toTrackPurchaseVkModel()?.let { analytics.trackPurchaseVk(it) }
        }

        // The promo lists are reset whether or not analytics were sent.
        preferences.checkoutPromoTypes = mutableListOf()
        preferences.checkoutPromoIds = mutableListOf()
        preferences.checkoutPromoNames = mutableListOf()
    }

    private fun trackPageView() {
        analytics.trackPageView()
    }

    private fun cancelUnpaidOrderTimer() {
        unpaidOrderJob?.cancel()
        unpaidOrderJob = null
    }


    /**
     * The error handler decides the message; each error replaces the state with PopupError, and
     * retry runs only when the handler calls onRetry and a retry was given.
     */
    internal fun handleError(
        throwable: Throwable,
        retry: (() -> Unit)? = null
    ) {
        errorHandler.handle(
            throwable,
            onError = { message ->
                uiStateFlow.value = ThanksForOrderState.PopupError(message)
            },
            onRetry = { retry?.invoke() }
        )
    }

    /**
     * A missing link shows the "not paid" popup. Both Yandex types are passed to the UI as an
     * action; every other type opens the in-app payment web screen.
     */
    private fun handlePaymentLink(paymentTypeId: String?, paymentLink: String?) {
        paymentLink?.let { paymentUrl ->
            when (paymentTypeId) {
                "yandexPay", "yandexSplit" -> {
                    viewModelScope.launch {
                        uiActionFlow.emit(ThanksForOrderUiAction.LaunchYandexPay(paymentUrl))
                    }
                }
                else -> {
                    openPaymentLink(paymentUrl)
                }
            }
        } ?: run {
            uiStateFlow.value = ThanksForOrderState.PopupError(
                resourceManager.getString(R.string.order_payments_msg_not_paid)
            )
        }
    }

    fun openMainScreen() {
        router.navigateTo(screens.toMainScreen())
    }

    fun openWebPage(title: String, url: String) {
        trackPageView()
        router.navigateTo(screens.toUrlWebScreen(title, url))
    }

    fun onBackPressed() {
        backFromThanksTracker.post(true)
        // Tab index 4 when the user is logged in, otherwise 0.
        val tabIndex = if (preferences.isLogged) 4 else 0
        viewModelScope.launch {
            uiActionFlow.emit(ThanksForOrderUiAction.SwitchTab(tabIndex))
        }
    }

    // Reloads the order info once a minute has passed, unless a reload is already pending
    fun startUnpaidOrderTimer() {
        // Returns early while a reload is already pending, so repeated calls do not stack timers.
        if (unpaidOrderJob?.isActive == true) return

        unpaidOrderJob = viewModelScope.launch {
            delay(60_000L)
            loadOrderInfo()
        }
    }

    fun onResume() {
        // Arms the payment dialog before reloading; the reload's final step decides whether to
        // show it.
        showPaymentDialog = true
        loadOrderInfo()
    }

    fun repeatPayment(paymentTypeId: String? = null) {
        // Failures of the repay call reach this handler and are reported on Main, leaving the
        // state as the PopupError set by handleError.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable)
            }
        }
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            uiStateFlow.value = ThanksForOrderState.Loading

            // Without an order model, an empty id is sent to the repayment call.
            val orderId = orderModel?.id ?: ""
            val request = RepeatPaymentRequest(paymentTypeId = paymentTypeId)
            val response = repaymentUseCase.repay(orderId, request)

            // The payment type from the response, not the argument, chooses between Yandex Pay and
            // the web screen.
            handlePaymentLink(response.paymentTypeId, response.paymentLink)
        }
    }

    fun trackPageShown() {
        analytics.trackPageIncrement(pageType, true)
    }


    fun trackPaymentSelected(paymentTypeId: String, step: Int) {
        // At step 1 the order's current payment type is reported and the argument is ignored; at
        // any other step the argument is reported, e.g. step 2 with "card" reports "card".
        val legalId = if (step == 1) orderModel?.paymentType ?: "" else paymentTypeId

        analytics.trackPaymentStep(
            orderId = orderModel?.id ?: "",
            orderFinalPrice = orderModel?.prices?.result.intOrZero(),
            paymentMethod = legalId,
            currentScreen = "typ",
            step = step
        )
    }

    override fun onCleared() {
        // Stops a pending delayed reload before the scope goes away.
        cancelUnpaidOrderTimer()
        super.onCleared()
    }


    fun isTestGroupB(): Boolean{
        return preferences.paymentTestGroup == "B"
    }

    fun loadOrderInfo() {
        // Each reload cancels any pending timer, so the screen must call startUnpaidOrderTimer
        // again to schedule the next delayed reload.
        cancelUnpaidOrderTimer()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable)
            }
        }
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            uiStateFlow.value = ThanksForOrderState.Loading

            // Null when there is no current order, in which case Success(null) is published and
            // the stored model stays as it is.
            val fetchedModel = orderModel?.id?.let { orderId ->
                toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(orderId))
            }

            if (fetchedModel != null){
                orderModel = fetchedModel
                // Reports the fetched payment status before the notification check starts; that
                // check runs as a child coroutine so it does not delay the Success state.
                unpaidOrderRegistrar.onPaymentStatusChanged(fetchedModel.id, fetchedModel.paymentStatus)
                launch { unpaidOrderRegistrar.registerNotificationIfEligible(fetchedModel.id) }
            }
            uiStateFlow.value = ThanksForOrderState.Success(fetchedModel)
            // Runs only after Success is published, so the payment dialog opens over a loaded
            // order.
            showPaymentDialogIfNeeded()
        }
    }

    fun loadPaymentMethods() {
        // Returns without loading when there is no order id.
        val orderId = orderModel?.id.orEmpty()

        if (orderId.isEmpty()) return

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                handleError(throwable)
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            // Keeps the model on screen before switching to Loading, so the same model is restored
            // once payment methods arrive, even if no reload has set Success yet.
            val model = (uiStateFlow.value as? ThanksForOrderState.Success)?.modelThanks ?: orderModel
            uiStateFlow.value = ThanksForOrderState.Loading
            val modelLegals = getPaymentMethodsUseCase.getPaymentMethods(orderId)
            uiStateFlow.value = ThanksForOrderState.Success(model)
            // Emitted after the state returns to Success; if nothing is collecting, the dialog is
            // dropped.
            showSelectPaymentDialog(modelLegals)
        }
    }

    class ThanksForOrderViewModelFactory(
        private val router: Router,
        private val getOrderInfoUseCase: GetOrderInfoUseCase,
        private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
        private val repaymentUseCase: RepaymentUseCase,
        private val preferences: PreferenceStorage,
        private val resourceManager: ResourceManager,
        private val analytics: Analytics,
        private val errorHandler: UiErrorHandler,
        private val requisiteGlobalModel: RequisiteGlobalModel,
        private val backFromThanksTracker: BackFromThanksTracker,
        private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
        private val modelTrackPurchase: ModelTrackCompletePurchase,
        private val modelThanks: ByOneClickUiModel?,
        private val showSelectPaymentDialog: Boolean,
        private val screens: Screens
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws IllegalArgumentException for any other view model class, which makes the
            // unchecked cast below hold.
            require(modelClass == ThanksForOrderViewModel::class.java)
            return ThanksForOrderViewModel(
                router = router,
                getOrderInfoUseCase = getOrderInfoUseCase,
                getPaymentMethodsUseCase = getPaymentMethodsUseCase,
                repaymentUseCase = repaymentUseCase,
                preferences = preferences,
                resourceManager = resourceManager,
                analytics = analytics,
                errorHandler = errorHandler,
                requisiteGlobalModel = requisiteGlobalModel,
                backFromThanksTracker = backFromThanksTracker,
                modelTrackPurchase = modelTrackPurchase,
                initialModelThanks = modelThanks,
                showSelectPaymentDialog = showSelectPaymentDialog,
                unpaidOrderRegistrar = unpaidOrderRegistrar,
                screens = screens
            ) as T
        }

        /**
         * Takes only the three per-order values; the factory's other constructor arguments are not
         * part of this call.
         */
        interface Factory {
            fun create(
                modelTrackPurchase: ModelTrackCompletePurchase,
                modelThanks: ByOneClickUiModel?,
                showSelectPaymentDialog: Boolean
            ): ThanksForOrderViewModelFactory
        }
    }
}
