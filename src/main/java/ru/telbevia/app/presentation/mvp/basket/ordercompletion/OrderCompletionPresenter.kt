/*
 * Runs the order-completion screen: it loads the order, shows a payment countdown and sends the
 * user to the chosen payment method (Samsung Pay, Google Pay, a web payment page, SberPay or
 * cash). Every successful loadOrderInfo stores the order in initHolder.init.orderForPay, refreshes
 * paymentUrl and passes the result to showOrderState, which decides between the countdown, the
 * thanks screen and the order list. onFirstViewAttach checks Samsung Pay status and then loads the
 * order; the view is expected to call startTimer back after viewState.startTimer. The timer writes
 * remainingMillis on every tick, and the payment hand-offs read it back, so the countdown
 * continues across screens; when it runs out, the order is cancelled.
 */
package ru.telbevia.app.presentation.mvp.basket.ordercompletion

import android.os.CountDownTimer
import android.text.format.DateUtils

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.SamsungPayStatus
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.CartRecover
import ru.telbevia.app.presentation.utills.payservices.googlepay.formatPrice
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.getCurrentCalendar
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

import timber.log.Timber

/**
 * orderModel may be null, in which case loadInitialOrder and changePayment fall back to the order
 * cached in initHolder.
 */
@InjectViewState
class OrderCompletionPresenter(
    private val router: Router,
    private val orderModel: BaseOrderUiModel?,
    private val initHolder: InitHolder,
    private val samsungPayService: SamsungPayService,
    private val interactor: OrderRegistrationInteractor,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val byOneClickUiModelMapper: ByOneClickUiModelMapper
) : BasePresenter<OrderCompletionView>() {
    /**
     * Starting duration in milliseconds for the next timer, converted from the server's leftTime
     * in seconds.
     */
    private var timeLeftMillis: Long = 0
    /**
     * getTotalTimeSeconds treats this value as seconds; it defaults to 1200 when the server sends
     * no totalTime.
     */
    private var totalTimeMillis: Long
    /**
     * Built lazily by startTimer and rebuilt there whenever returnedFromPayment is true.
     */
    private var timer: CountDownTimer? = null

    /**
     * Set while a Samsung Pay flow runs; onPause reads it to decide whether to drop the service's
     * transaction listener.
     */
    private var paymentInProgress = false
    /**
     * Stays NOT_SUPPORTED until the asynchronous callback in checkSamsungPayStatus replaces it.
     */
    private var samsungPayStatus = SamsungPayStatus.NOT_SUPPORTED

    /**
     * First comes from orderModel, then is replaced by each loadOrderInfo (first payment system
     * with a URL) and by non-cash changePayment results.
     */
    private var paymentUrl: String? = null
    /**
     * Only openOrderEditing sets this, and nothing here resets it, so every later startTimer
     * builds a new timer from the elapsed-time calculation.
     */
    private var returnedFromPayment: Boolean = false

    /**
     * Payment label used only for analytics events.
     */
    private var paymentType = ""
    /**
     * The order whose id cancelOrder2 receives when the countdown finishes.
     */
    private var currentOrder: ByOneClickUiModel? = null

    /**
     * Makes trackOrderCompletionShown fire once per presenter, even though loadOrderInfo runs
     * repeatedly.
     */
    private var firstLoad = true

    init {
        // The same 1200 fallback is applied again after each successful load.
        totalTimeMillis = initHolder.init?.orderForPay?.availablePayment?.totalTime ?: 1200L
        paymentUrl = orderModel?.paymentUrl2
        paymentType = orderModel?.orderInfo?.payment ?: ""
    }

    /**
     * remainingMillis holds the last tick's value; startTimeMillis marks when openOrderEditing
     * left the screen.
     */
    private var remainingMillis: Long = 0
    private var startTimeMillis: Long = 0

    /**
     * Picks the next screen. An unpaid, non-cash order with time left shows its details and starts
     * the countdown. An unpaid order with no time left goes to the order list. A paid order, or a
     * cash order (isPayCash), clears the cached order and opens the thanks screen.
     */
    private fun showOrderState(
        order: ByOneClickUiModel,
        isPayCash: Boolean
    ) {
        // A missing availablePayment counts as zero seconds, so such an unpaid order goes straight
        // to the order list.
        val timeLeft = order.availablePayment?.leftTime ?: 0
        if (!order.isPaid && !isPayCash) {
            if (timeLeft <= 0) {
                openOrderScreen()
            } else {
                viewState.showOrderInfo(order)
                timeLeftMillis = TimeUnit.SECONDS.toMillis(timeLeft.toLong())
                currentOrder = order
                viewState.startTimer()
            }
        } else {
            initHolder.init?.orderForPay = null
            viewState.navigateToOrderRegThanks(order)
        }
    }

    // Polls the order every 3 seconds until it is paid
    private fun startSbpStatusCheck(
        orderId: Long,
        token: String?
    ) {
        // await suspends on the Rx Single, so this loop runs on IO without blocking a thread
        // between polls.
        presenterScope.launch(Dispatchers.IO) {
            while (isActive) {
                val model = interactor.getOrderInfo(orderId, token).map {
                    byOneClickUiModelMapper.toUiModel(it)
                }.await()
                // cancel() cancels the presenter scope's job, so the following delay throws
                // CancellationException and the loop ends after the first paid result.
                if (model.isPaid) {
                    initHolder.init?.orderForPay = null
                    withContext(Dispatchers.Main) { viewState.navigateToOrderRegThanks(model) }
                    cancel()
                }
                delay(3000)
            }
        }
    }

    // After returning from the payment screen the time spent there is subtracted
    private fun getTimeLeft(leftTime: Long): Long {
        // Subtracts the time spent away from the last ticked value and ignores leftTime. For
        // example, 600000 ms remaining with 90000 ms spent away gives 510000 ms.
        return if (returnedFromPayment) {
            remainingMillis - (getCurrentCalendar().timeInMillis - startTimeMillis)
        } else {
            leftTime
        }
    }

    /**
     * Copies the remaining time into the model in whole seconds, truncated, so the next screen
     * continues the countdown: 125400 ms becomes 125 s.
     */
    fun openPaymentUrl(orderInfo: ByOneClickUiModel?) {
        orderInfo?.availablePayment?.leftTime =
            TimeUnit.MILLISECONDS.toSeconds(remainingMillis).toInt()
        orderInfo?.bonusesForNewCard = orderModel?.orderInfo?.bonusesForNewCard

        if (paymentUrl != null) {
            viewState.openSberPay(paymentUrl!!, orderInfo)
        } else {
            viewState.showMessage("Не удалось оплатить")
        }
    }

    /**
     * Converts seconds to milliseconds and back, so 1200 yields 1200f.
     */
    fun getTotalTimeSeconds(): Float = TimeUnit.SECONDS.toMillis(totalTimeMillis) / 1000f

    /**
     * Dispatches on the payment code string. Any code not listed, including the default "cash",
     * falls through to changePayment with "cash".
     */
    fun selectPaymentMethod(
        current: String = "cash",
        orderInfo: ByOneClickUiModel?,
        phone: String
    ) {
        when (current) {
            "samsungPay", "samsungPay_cb", "samsungPay_sb" -> {
                paymentInProgress = true
                // Only statuses other than the three listed reach startPayment; those three only
                // show a prompt.
                when (samsungPayStatus) {
                    SamsungPayStatus.NOT_SUPPORTED -> viewState.showNotSupportedSamsungPay()
                    SamsungPayStatus.NEED_UPDATE -> viewState.showNeedUpdateSamsungPay()
                    SamsungPayStatus.NEED_ACTIVATE -> viewState.showNeedActivateSamsungPay()
                    else -> {
                        Timber.tag("ORDER_SUM_1").d(orderModel?.orderSum.toString())
                        Timber.tag("ORDER_SUM_2").d(orderInfo?.prices?.result?.toDouble().toString())

                        // A missing order id becomes 0. The callback mirrors its result into
                        // paymentInProgress and forwards msg to startSamsungPayment only on
                        // success; otherwise msg is shown as an error.
                        samsungPayService.startPayment(
                            orderInfo?.id?.toLong() ?: 0L,
                            orderInfo?.prices?.result?.toDouble(),
                            lambda = { msg, result ->
                                paymentInProgress = result
                                if (result) startSamsungPayment(msg) else viewState.showMessage(msg)
                            }
                        )
                    }
                }
            }
            "googlePay","googlePay_cb","googlePay_sb" -> {
                Timber.tag("ORDER_SUM_1").d(orderModel?.orderSum.toString())
                Timber.tag("ORDER_SUM_2").d(orderInfo?.prices?.result?.toDouble().toString())

                // The result is multiplied by 1,000,000 before formatPrice; "0.0" is passed when
                // the order has no prices.
                viewState.showGooglePayment(
                    orderInfo?.prices?.let { (it.result * 1_000_000L).formatPrice() } ?: "0.0"
                )
            }
            "bankCard", "sbp", "halva", "bankCard_cb", "bankCard_sb" -> {
                // Same remaining-time hand-off as openPaymentUrl, so the web payment screen keeps
                // counting down.
                orderInfo?.availablePayment?.leftTime =
                    TimeUnit.MILLISECONDS.toSeconds(remainingMillis).toInt()

                if (paymentUrl != null) {
                    // The copy carries the chosen code as paymentType, which openPaymentWebScreen
                    // uses to pick the toolbar title.
                    openPaymentWebScreen(paymentUrl!!, orderInfo?.copy(paymentType = current), phone)
                } else {
                    viewState.showMessage("Не удалось оплатить")
                }
            }
            "sberPay" -> {
                openPaymentUrl(orderInfo)
            }
            else -> changePayment(orderInfo?.id?.toLong(), "cash")
        }
    }

    fun openPaymentWebScreen(
        url: String,
        modelOrderInfo: ByOneClickUiModel?,
        phone: String
    ) {
        // Only "sbp" gets a title; every other method opens the page with an empty title.
        val toolbarTitle = when (modelOrderInfo?.paymentType) {
            "sbp" -> resourceManager.getString(R.string.title_choose_bank)
            else -> ""
        }

        // replaceScreen swaps this screen out instead of stacking the payment page on top of it.
        router.replaceScreen(ScreensImpl.paymentWebScreen(toolbarTitle, url, modelOrderInfo, phone))
    }

    /**
     * Records the departure time so that, on return, startTimer subtracts the time spent editing
     * from remainingMillis.
     */
    fun openOrderEditing(model: ByOneClickUiModel) {
        returnedFromPayment = true
        startTimeMillis = getCurrentCalendar().timeInMillis
        router.navigateTo(ScreensImpl.orderEditingScreen(model))
        analytics.trackOrderEditingOpened()
    }

    private fun checkSamsungPayStatus() {
        samsungPayService.checkSamsungPayStatus { samsungPayStatus = it }
    }

    /**
     * Works only on the cached orderForPay. On success, progress stays visible until the follow-up
     * loadOrderInfo hides it in its doFinally, and that reload lets showOrderState route a paid
     * order to the thanks screen.
     */
    private fun startSamsungPayment(msg: String) {
        initHolder.init?.orderForPay?.let { order ->
            compositeDisposable.add(
                interactor.samsungPayment(order.id.toLong(), msg)
                    .doOnSubscribe { viewState.showProgress() }
                    .doOnError { viewState.hideProgress() }
                    .doFinally { paymentInProgress = false }
                    .subscribeBy(
                        onError = {
                            errorHandler.handleError(it,
                                onError = { error -> viewState.showMessage(error) },
                                onRetry = { startSamsungPayment(msg) }
                            )
                        },
                        onSuccess = {
                            Timber.tag("SamsungPaySuccess").d("code = ${it.code}, message = ${it.message}")
                            viewState.showMessage(
                                resourceManager.getString(R.string.payments_show_name)
                            )

                            loadOrderInfo(
                                order.id.toLong(),
                                order.token,
                                bonusesForNewCard = order.bonusesForNewCard
                            )
                        }
                    )
            )
        } ?: apply {
            // With no cached order there is nothing to charge, so the flag is cleared and a fixed
            // error message is shown.
            paymentInProgress = false
            viewState.showMessage("Ошибка оплаты")
        }
    }

    /**
     * Prefers the order passed to the presenter and falls back to the cached orderForPay. For SBP
     * it starts polling alongside the first load.
     */
    private fun loadInitialOrder() {
        // Read from the cache even when orderModel is present; only the fallback branch below uses
        // it for display.
        val timeLeft = initHolder.init?.orderForPay?.availablePayment?.leftTime ?: 0
        timeLeftMillis = TimeUnit.SECONDS.toMillis(timeLeft.toLong())

        orderModel?.let { order ->
            if (order.orderInfo?.paymentType == "sbp") startSbpStatusCheck(order.orderId, order.token)
            loadOrderInfo(
                order.orderId,
                order.token,
                bonusesForNewCard = order.orderInfo?.bonusesForNewCard
            )
        } ?: apply {
            initHolder.init?.orderForPay?.let { order ->
                if (order.paymentType == "sbp") startSbpStatusCheck(order.id.toLong(), order.token)
                loadOrderInfo(
                    order.id.toLong(),
                    order.token,
                    bonusesForNewCard = order.bonusesForNewCard
                )
            }

            // The cached order is shown and the timer started at once, before the network reload
            // finishes; that reload then runs showOrderState again. With no time left, the app is
            // restarted.
            if (timeLeft > 0) {
                val order = initHolder.init?.orderForPay?.let {
                    byOneClickUiModelMapper.toUiModel(it)
                }
                viewState.showOrderInfo(order)
                currentOrder = order
                viewState.startTimer()
            } else {
                viewState.restartApp()
            }
        }
    }

    /**
     * Fetches and maps the order. On success it stores the token, analytics label, total time,
     * cached domain copy, payment URL and bonuses, then routes through showOrderState. A retry
     * repeats the call with the same arguments.
     */
    fun loadOrderInfo(
        orderId: Long,
        token: String?,
        isPayCash: Boolean = false,
        bonusesForNewCard: Long? = null
    ) {
        compositeDisposable.add(
            interactor.getOrderInfo(orderId, token).map { byOneClickUiModelMapper.toUiModel(it) }
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribeBy(
                    onError = {
                        errorHandler.handleError(it,
                            onError = { error -> viewState.showMessage(error) },
                            onRetry = { loadOrderInfo(orderId, token, isPayCash, bonusesForNewCard) }
                        )
                    },
                    onSuccess = {
                        it.token = token
                        paymentType = it.payment ?: ""
                        if (firstLoad) {
                            // Tracked with the payment label from the first successful load only.
                            analytics.trackOrderCompletionShown(paymentType)
                            firstLoad = false
                        }

                        totalTimeMillis = it.availablePayment?.totalTime ?: 1200L
                        initHolder.init?.orderForPay = byOneClickUiModelMapper.toDomain(it)

                        paymentUrl = it.availablePayment?.paymentSystems?.find { paymentSystem ->
                            paymentSystem.paymentUrl != null
                        }?.paymentUrl
                        it.bonusesForNewCard = bonusesForNewCard

                        showOrderState(it, isPayCash)
                    }
                )
        )
    }

    /**
     * The Samsung Pay status check is asynchronous, so the load below can finish before
     * samsungPayStatus is updated.
     */
    override fun onFirstViewAttach() {
        checkSamsungPayStatus()

        analytics.trackScreenOpened(PageType.OrderCompletion)

        loadInitialOrder()
    }

    /**
     * Drops the Samsung Pay transaction listener before the base presenter is torn down.
     */
    override fun onDestroy() {
        samsungPayService.clearTransactionListener()
        super.onDestroy()
    }

    /**
     * Clears the listener only while a Samsung Pay payment is flagged and a listener is
     * registered.
     */
    fun onPause() {
        if (paymentInProgress && samsungPayService.hasTransactionListener) samsungPayService.clearTransactionListener()
    }

    fun cancelSamsungPay() {
        samsungPayService.activateSamsungPay()
    }

    fun stopSamsungPay() {
        samsungPayService.openUpdatePage()
    }

    /**
     * Builds a timer only when none exists or after a return from order editing; otherwise the
     * existing timer is started again.
     */
    fun startTimer() {
        if (timer == null || returnedFromPayment) {
            viewState.showCompletePaymentTimer()
            val r = getTimeLeft(timeLeftMillis)
            // A 125 ms tick keeps the two-digit fraction in the label moving visibly.
            timer = object : CountDownTimer(r, 125) {
                override fun onFinish() {
                    viewState.updateCompletePaymentTimer("00:00:00", 0f)
                    // Running out of time cancels the order being shown, if one was set by
                    // showOrderState or loadInitialOrder.
                    currentOrder?.let { cancelOrder2(it.id) }
                }

                override fun onTick(millisUntilFinished: Long) {
                    this@OrderCompletionPresenter.remainingMillis = millisUntilFinished

                    // For 61234 ms, formatElapsedTime(61) gives "01:01" and 61234 % 100 gives 34;
                    // a remainder of 5 is padded to "05".
                    val milliseconds = millisUntilFinished % 100
                    val readableStr = DateUtils
                        .formatElapsedTime(millisUntilFinished / 1000)

                    val attemptDashStr = if (milliseconds < 10) "0$milliseconds"
                    else milliseconds.toString()

                    val dashStr = resourceManager.getFormattedString(
                        R.string.order_completion_timer,
                        readableStr,
                        attemptDashStr
                    )
                    // The second argument is in seconds, for example 61.234f for 61234 ms.
                    viewState.updateCompletePaymentTimer(
                        dashStr, millisUntilFinished.toFloat() / 1000
                    )
                }
            }
        }
        timer?.start()
    }

    /**
     * Uses the cached order's token. On completion it records the unpaid status, clears the cache,
     * resets navigation to the order list and marks the cart for recovery.
     */
    fun cancelOrder2(id: String) {
        val orderForPay = initHolder.init?.orderForPay
        compositeDisposable.add(
            interactor.cancelOrder(id, orderForPay?.token)
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribeBy(
                    onError = {
                        errorHandler.handleError(it,
                            onError= { error -> viewState.showMessage(error) },
                            onRetry = { cancelOrder2(id) }
                        )
                    },
                    onComplete = {
                        analytics.trackOrderCancelled(paymentType)
                        analytics.trackOrderStatus("order_not_paid")

                        initHolder.init?.orderForPay = null
                        viewState.showOrderCancel()
                        openOrderScreen()

                        CartRecover.setRecovering(true)
                    }
                )
        )
    }

    /**
     * Stops ticking but keeps the timer object, so the next startTimer reuses it unless
     * returnedFromPayment is set.
     */
    fun cancelTimer() {
        timer?.cancel()
    }

    fun trackPaymentType(paymentType: String) {
        analytics.trackPaymentType(paymentType)
    }

    fun trackOrderCompletion() {
        analytics.trackOrderCompletion()
    }

    fun trackOrderPaid() {
        analytics.trackOrderPaid()
    }

    fun trackOrderView() {
        analytics.trackOrderView()
    }

    fun trackOrderRetry() {
        analytics.trackOrderRetry()
    }

    /**
     * Leaving is blocked: back only shows a warning message.
     */
    override fun onBackPressed() {
        viewState.showMessage(resourceManager.getString(R.string.order_completion_on_exit_warning))
    }

    private fun openOrderScreen() {
        // newRootScreen clears the back stack, so the user cannot return to this screen.
        router.newRootScreen(ScreensImpl.orderScreen())
    }

    /**
     * The order id falls back to orderModel's id, then to 0. A cash switch reloads the order with
     * isPayCash so that showOrderState opens the thanks screen; a non-cash switch updates
     * paymentUrl and the shown payment systems.
     */
    fun changePayment(
        orderId: Long?,
        paymentType: String,
        paymentName: String = ""
    ) {
        compositeDisposable.add(
            interactor.changePayment(orderId ?: orderModel?.orderId ?: 0L, paymentType)
                .doOnSubscribe {
                    // Cash uses the full-screen progress; other methods use the smaller
                    // change-payment progress.
                    if (paymentType == "cash") viewState.showProgress() else viewState.showChangePaymentProgress()
                }
                .doOnError {
                        // Both indicators are hidden because either one may be showing.
                        viewState.hideProgress()
                        viewState.hideChangePaymentProgress()
                    }
                .subscribeBy(
                    onError = {
                        errorHandler.handleError(it,
                            onError = { error -> viewState.showMessage(error) },
                            onRetry = { changePayment(orderId, paymentType) }
                        )
                    },
                    onSuccess = {
                        if (paymentType == "cash") {
                            analytics.trackCashPaymentSelected()

                            val init = initHolder.init
                            val orderForPay = init?.orderForPay

                            if (init != null && orderForPay != null) {
                                loadOrderInfo(
                                    orderForPay.id.toLong(),
                                    orderForPay.token,
                                    true,
                                    bonusesForNewCard = orderForPay.bonusesForNewCard
                                )
                            } else {
                                // With no cached order to reload, the thanks screen opens without
                                // an order.
                                viewState.navigateToOrderRegThanks()
                            }
                        } else {
                            // The URL returned for the newly selected method is used by the next
                            // web or SberPay hand-off.
                            paymentUrl = it.currentPayment?.paymentUrl

                            analytics.trackPaymentChanged(paymentType)

                            viewState.updatePaymentSystems(it.currentPayment, paymentName)
                            // Hidden here because the non-cash success path makes no follow-up
                            // request that would hide them.
                            viewState.hideProgress()
                            viewState.hideChangePaymentProgress()
                        }
                    }
                )
        )
    }

    /**
     * msg is the result from the Google Pay sheet; only a successful result is sent to the server.
     * Without a cached order, a fixed error message is shown.
     */
    fun requestGooglePay(msg: String, isSuccess: Boolean) {
        val orderForPay = initHolder.init?.orderForPay

        orderForPay?.let { order ->
            Timber.tag("GooglePayRequest").d("orderId=${order.id.toLong()}")

            if (isSuccess) {
                compositeDisposable.add(
                    interactor.googlePayment(order.id.toLong(), msg)
                        .doOnSubscribe { viewState.showProgress() }
                        .doOnError { viewState.hideProgress() }
                        .subscribeBy(
                            onError = {
                                Timber.tag("GooglePaymentError").d(it.toString())
                                errorHandler.handleError(it,
                                    onError = { error -> viewState.showMessage(error) },
                                    onRetry = { requestGooglePay(msg, isSuccess) }
                                )
                            },
                            onSuccess = {
                                Timber.tag("GooglePaySuccess").d("code = ${it.code}, message = ${it.message}")
                                viewState.showMessage(
                                    resourceManager.getString(R.string.payments_show_name)
                                )

                                loadOrderInfo(
                                    order.id.toLong(),
                                    order.token,
                                    bonusesForNewCard = order.bonusesForNewCard
                                )
                            }
                        )
                )
            } else {
                // A failed Google Pay result is shown to the user as the message it returned.
                viewState.showMessage(msg)
            }
        } ?: run { viewState.showMessage("Ошибка оплаты") }
    }
}
