/*
 * Backs a payment web view screen: it forwards the screen's tracking events to analytics and, when
 * asked, loads the order and moves the user on to the thanks-for-order screen. sendEvent is the
 * single entry point. For GetOrderInfo it starts a coroutine that sets isLoading in the state,
 * fetches and maps the order, chooses whether the payment selection dialog should appear, and
 * navigates. If that work throws, the error is reported, loading is cleared and the user is still
 * sent on with the order model the caller passed in. The nested factory builds the view model from
 * the dependencies it holds.
 */
package ru.telbevia.app.presentation.basket.paymentwebview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.toByOneClickUiModel
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class PaymentWebViewViewModel(
    private val router: Router,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val phone: String,
    private val selectedPvz: SelectedPvz?,
    private val screens: Screens,
    private val prefs: PreferenceStorage
) : BaseFlowViewModel<PaymentWebViewState, PaymentWebViewAction, PaymentWebViewEvent>(PaymentWebViewState()) {

    private fun trackPageVisit() = analytics.trackPageIncrement(PageType.WebViewPayment, true)

    private fun trackOpenSberPayment(sberPaymentButtonType: String) {
        analytics.trackOpenSberPayment(sberPaymentButtonType)
    }

    private fun trackCloseSberPayment(sberPaymentButtonType: String) {
        analytics.trackCloseSberPayment(sberPaymentButtonType)
    }

    private fun trackOpenWebViewSbp() {
        analytics.trackOpenWebViewSbp()
    }

    private fun trackCloseWebViewSbp() {
        analytics.trackCloseWebViewSbp()
    }

    private fun getOrderInfo(orderInfo: ByOneClickUiModel, byOneClick: Boolean) {
        // The context combines the exception handler with Dispatchers.IO, so the fetch runs off
        // the main thread. The handler relaunches on Main because it runs on whichever thread the
        // failure happened on.
        viewModelScope.launch(
            (CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handleError(throwable, { message ->
                        dispatchAction(PaymentWebViewAction.ShowError(message))
                    })
                    // Needed here because an exception thrown by the fetch skips the
                    // updateLoading(false) call in the main block.
                    updateLoading(false)
                    //переводим пользователя на экран спасибо даже в случае ошибки
                    navigateToThanksForOrder(orderInfo = orderInfo, byOneClick = byOneClick)
                }
            } + Dispatchers.IO)
        ) {
            updateLoading(true)
            // Only the id of the caller's model is used; the fetched order replaces that model for
            // all later navigation in this block.
            val orderInfoResponse = toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(orderInfo.id))
            updateLoading(false)
            // Orders with this payment type skip the isPaid check and keep the caller's dialog
            // flag.
            if (orderInfoResponse.paymentType == "sberCredit") {
                navigateToThanksForOrder(orderInfo = orderInfoResponse, byOneClick = byOneClick)
            } else {
                // An already paid order shows a message and forces the flag to false. For example,
                // a GetOrderInfo event with showSelectPaymentDialog true and isPaid true leads to
                // the thanks screen without the payment selection dialog.
                if (orderInfoResponse.isPaid) {
                    dispatchAction(
                        PaymentWebViewAction.ShowError(
                            resourceManager.getString(R.string.payments_show_name)
                        )
                    )
                    navigateToThanksForOrder(orderInfo = orderInfoResponse, byOneClick = false)
                } else {
                    navigateToThanksForOrder(orderInfo = orderInfoResponse, byOneClick = byOneClick)
                }
            }
        }
    }

    /**
     * Dispatches ShowBar before navigating. The purchase tracking model is derived from the same
     * order. replaceScreen swaps out the current screen instead of stacking a new one, so back
     * navigation does not return to the web view.
     */
    private fun navigateToThanksForOrder(orderInfo: ByOneClickUiModel, byOneClick: Boolean = false) {
        dispatchAction(PaymentWebViewAction.ShowBar)
        router.replaceScreen(
            screens.toThanksForOrderScreen(
                clickModel = orderInfo,
                modelTrackCompletePurchase = orderInfo.toModelTrackCompletePurchase(),
                phone = phone,
                selectedPvz = selectedPvz,
                showSelectPaymentDialog = byOneClick,
            )
        )
    }

    private fun updateLoading(isLoading: Boolean) = updateState { it.copy(isLoading = isLoading) }


    /**
     * Each event maps to one private method; only GetOrderInfo changes state or navigates.
     */
    override fun sendEvent(event: PaymentWebViewEvent) {
        when (event) {
            PaymentWebViewEvent.TrackPageVisit -> trackPageVisit()
            is PaymentWebViewEvent.TrackOpenSberPayment -> trackOpenSberPayment(event.type)
            is PaymentWebViewEvent.TrackCloseSberPayment -> trackCloseSberPayment(event.type)
            PaymentWebViewEvent.TrackOpenWebViewSbp -> trackOpenWebViewSbp()
            PaymentWebViewEvent.TrackCloseWebViewSbp -> trackCloseWebViewSbp()
            is PaymentWebViewEvent.GetOrderInfo -> getOrderInfo(event.orderInfo, event.showSelectPaymentDialog)
        }
    }

    /**
     * Holds every dependency of the view model, including the per-screen phone and selectedPvz.
     */
    class PaymentWebViewViewModelFactory(
        private val router: Router,
        private val getOrderInfoUseCase: GetOrderInfoUseCase,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val analytics: Analytics,
        private val phone: String,
        private val selectedPvz: SelectedPvz?,
        private val prefs: PreferenceStorage,
        private val screens: Screens
    ) : ViewModelProvider.Factory {
        /**
         * Builds a view model factory for a given phone and selectedPvz.
         */
        fun interface Factory {

            fun create(
                phone: String,
                selectedPvz: SelectedPvz?
            ): PaymentWebViewViewModelFactory
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws IllegalArgumentException for any other class, so the unchecked cast below
            // only runs for this view model.
            require(modelClass == PaymentWebViewViewModel::class.java)
            // Arguments follow the view model's constructor order, where screens comes before
            // prefs, unlike this factory's own parameter order.
            return PaymentWebViewViewModel(
                router,
                getOrderInfoUseCase,
                resourceManager,
                errorHandler,
                analytics,
                phone,
                selectedPvz,
                screens,
                prefs
            ) as T
        }
    }
}
