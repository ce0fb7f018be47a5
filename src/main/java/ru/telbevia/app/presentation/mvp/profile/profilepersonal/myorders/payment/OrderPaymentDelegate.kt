/*
 * Starts an order payment and reports its outcome back to the order view. A click fetches the
 * payment link for the chosen source and then navigates to the payment screen. That screen later
 * sends a Boolean under the shared result key, and onResult turns it into a success or failure
 * message carrying the order id saved at click time. attachView must run before the result
 * arrives, since it registers the listener.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.navigation_api.Screens

class OrderPaymentDelegate(
    private val ordersInteractor: OrdersInteractor,
    private val router: Router,
    private val screens: Screens,
) : BasePresenter<OrderPaymentContract.View>(), ResultListener {

    private var orderId: String? = null
    /**
     * Guards against double clicks: it is set on entry and cleared in doFinally when the request
     * succeeds, fails or is disposed, so a second tap while loading is ignored.
     */
    private var inProgress = AtomicBoolean(false)

    override fun attachView(view: OrderPaymentContract.View) {
        super.attachView(view)
        // PaymentPresenter sends its Boolean result under this same key; a different string here
        // would leave onResult never called.
        router.setResultListener("PAYMENT_RESULT_KEY", this)
    }

    fun onPaymentButtonClicked(
        source: OrderPaymentContract.Source,
        orderId: String?,
        orderUID: String?,
        preOrderUID: String?,
    ) {
        if (inProgress.compareAndSet(false, true)) {
            // Kept for onResult, which runs after navigation and has no other way to know which
            // order was paid.
            this.orderId = orderId
            compositeDisposable.add(
                ordersInteractor.getOrderDetailsBySource(source, orderUID, preOrderUID)
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { inProgress.set(false) }
                    .subscribeBy(
                        onSuccess = {
                            viewState.hideLoading()
                            openPaymentScreen(orderId ?: "", it)
                        },
                        onError = {
                            viewState.hideLoading()
                            viewState.showGetPaymentLinkError()
                        }
                    )
            )
        }
    }

    private fun openPaymentScreen(orderId: String, url: String) {
        // Unescape slashes in the payment link
        val fixedUrl = url.replace("\\/", "/")
        router.navigateTo(screens.toPaymentScreen(url = fixedUrl, orderId = orderId))
    }

    override fun onResult(data: Any) {
        // Non-Boolean data returns early, with no view call.
        val paymentSuccess = data as? Boolean ?: return

        if (paymentSuccess) {
            viewState.showPaymentSuccess(orderId)
        } else {
            viewState.showPaymentUnSuccess(orderId)
        }
    }

}
