/*
 * Declares the screen contract a presenter drives while a one-click order is being completed. It
 * covers order details, two progress indicators, payment-system switching, a payment countdown,
 * wallet prompts and navigation.
 */
package ru.telbevia.app.presentation.mvp.basket.ordercompletion

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.domain.models.domain.PaymentChangeModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Every method without its own annotation keeps only its latest call, and that call is replayed to
 * a newly attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderCompletionView : MvpView {

    fun showOrderInfo(orderInfo: ByOneClickUiModel?)
    fun showProgress()
    fun hideProgress()
    fun showChangePaymentProgress()
    fun hideChangePaymentProgress()
    /**
     * One-off effects such as messages, payment sheets, navigation and restart run once and are
     * not replayed after the screen is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(msg: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGooglePayment(price: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSberPay(url: String, model: ByOneClickUiModel?)
    fun showOrderCancel()
    fun updatePaymentSystems(currentPayment: PaymentChangeModel.CurrentPayment?, paymentName: String)
    fun startTimer()
    fun showCompletePaymentTimer()
    fun updateCompletePaymentTimer(timerText: String, timerProgressValue: Float)
    fun showNotSupportedSamsungPay()
    fun showNeedActivateSamsungPay()
    fun showNeedUpdateSamsungPay()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToOrderRegThanks(orderInfo: ByOneClickUiModel? = null)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun restartApp()
}
