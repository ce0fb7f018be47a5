/*
 * Fetches order details for the order model given to the presenter and navigates onward from the
 * result. getOrderInfo drives the flow: progress is shown while the interactor request runs,
 * success goes through navigateAfterOrderInfo, and failure opens the order screen with no order.
 * The screenArgument stored by setScreenArgument goes to every route, as an empty string when it
 * is null.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

@InjectViewState
class CreditLineWebViewPresenter(
    private val router: Router,
    private val interactor: OrderRegistrationInteractor,
    private val errorHandler: UiErrorHandler,
    private val orderModel: BaseOrderUiModel?,
    private val byOneClickUiModelMapper: ByOneClickUiModelMapper
) : BasePresenter<CreditLineWebView>() {

    private var screenArgument: String? = null

    private fun navigateAfterOrderInfo(orderInfo: ByOneClickUiModel?) {
        orderInfo?.run {
            // A paymentUrl2 that is null or blank gives byMyself = true, and a non-blank one gives
            // false.
            val isByMyself = orderModel?.paymentUrl2.isNullOrBlank()
            router.navigateTo(
                    ScreensImpl.orderInfoScreen(
                            orderInfo = orderInfo,
                            thankYouPageContent = "",
                            orderComplete = orderInfo.toModelTrackCompletePurchase(),
                            byMyself = isByMyself,
                            screenArgument = screenArgument ?: ""
                    )
            )
        } ?: kotlin.run {
            // Reached only when orderInfo is null, because navigateTo returns Unit and so run
            // never yields null.
            router.navigateTo(ScreensImpl.paymentResultScreen(screenArgument ?: ""))
        }
    }

    private fun navigateToOrder(orderModel: BaseOrderUiModel?) = router.navigateTo(
            ScreensImpl.orderScreen(
                    order = orderModel,
                    screenArgument = screenArgument ?: ""
            )
    )

    /**
     * Only navigation that happens after this call carries the new value.
     */
    fun setScreenArgument(screenArgument: String?) {
        this.screenArgument = screenArgument
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it clears after both success and
     * error. The subscription is added to compositeDisposable from BasePresenter.
     */
    fun getOrderInfo() {
        // A null orderModel sends a null id and token. On success, the order model's token and
        // bonusesForNewCard are copied onto the mapped result before navigating. On error, the
        // message goes to showError and then the order screen opens with a null order.
        interactor.getOrderInfo(
                idOrder = orderModel?.orderId, token = orderModel?.token,
                operation = ""
        )
                .map { byOneClickUiModelMapper.toUiModel(it) }
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribeBy(
                        onError = {
                            errorHandler.handleError(it, { msg -> viewState.showError(msg) })
                            navigateToOrder(null)
                        },
                        onSuccess = {
                            it.token = orderModel?.token
                            it.bonusesForNewCard = orderModel?.orderInfo?.bonusesForNewCard
                            navigateAfterOrderInfo(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun onBackPressed() {
        router.exit()
    }
}
