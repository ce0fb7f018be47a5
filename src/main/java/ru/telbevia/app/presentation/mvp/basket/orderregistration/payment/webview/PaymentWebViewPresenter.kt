/*
 * Turns the result of a web payment into navigation. getOrderInfo loads the order by id and
 * security token, maps it to a ByOneClickUiModel, and picks the next screen from its payment type
 * and paid flag. Both private helpers use replaceScreen, so the payment screen is swapped out
 * rather than kept behind the next one. Progress and messages go through the view state, and the
 * tracking methods pass payment events straight to analytics.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

@InjectViewState
class PaymentWebViewPresenter(
        private val router: Router,
        private val interactor: OrderRegistrationInteractor,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val analytics: Analytics,
        private val phone: String?,
        private val byOneClickUiModelMapper: ByOneClickUiModelMapper,
        private val selectedPvz: SelectedPvz?
) : BasePresenter<PaymentWebView>() {

    /**
     * The error path calls this with no model, so order details open without an order; a null
     * phone is passed on as an empty string.
     */
    private fun openOrderScreen(orderModel: BaseOrderUiModel? = null) {
        router.replaceScreen(ScreensImpl.orderDetailsScreen(orderModel, phone ?: ""))
    }

    /**
     * The bar command goes out before navigation; a present model opens the completion screen,
     * with a flag that is true when payment is null or empty, otherwise the fallback screen opens.
     */
    private fun openPaymentScreen(orderInfo: ByOneClickUiModel?) {
        viewState.showBar()
        orderInfo ?.let {
            router.replaceScreen(ScreensImpl.orderCompleteScreen(orderInfo, "", orderInfo.toModelTrackCompletePurchase(), orderInfo.payment.isNullOrEmpty(), phone ?: "", selectedPvz))
        } ?: kotlin.run { router.replaceScreen(ScreensImpl.orderFallbackScreen(phone ?: "")) }
    }

    /**
     * Progress shows on subscribe and hides in doFinally, so it clears after both success and
     * error; the subscription is held in compositeDisposable.
     */
    fun getOrderInfo(orderId: Long, securityToken: String) {
        compositeDisposable += interactor.getOrderInfo(orderId, securityToken)
            .map(byOneClickUiModelMapper::toUiModel)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = { error ->
                    errorHandler.handleError(error, { msg -> viewState.showError(msg) })
                    openOrderScreen()
                },
                onSuccess = { s ->
                    s.token = securityToken
                    if (s.paymentType == "sberCredit") {
                        // A sberCredit order goes to the completion screen whatever isPaid says.
                        openPaymentScreen(s)
                    } else {
                        // For other types, a paid order shows a message and opens completion,
                        // while an unpaid one shows an error and reopens order details with its id
                        // and the request's token.
                        if (s.isPaid) {
                            viewState.showError(resourceManager.getString(R.string.payments_show_name))
                            openPaymentScreen(s)
                        } else {
                            viewState.showError(resourceManager.getString(R.string.payments_error_name))
                            openOrderScreen(
                                BaseOrderUiModel(orderId = s.id.toLong(), token = s.token)
                            )
                        }
                    }
                }
            )
    }

    /**
     * Each tracking method forwards its call to analytics and does nothing else.
     */
    fun trackPaymentType(paymentType: String){
        analytics.trackPaymentType(paymentType)
    }

    fun trackPaymentStart(){
        analytics.trackPaymentStart()
    }

    fun trackPaymentEvent(s: String){
        analytics.trackPaymentEvent(s)
    }

    fun trackPaymentFinish(){
        analytics.trackPaymentFinish()
    }

}
