/*
 * Watches the pages a payment web view loads and turns them into a payment result. When a loaded
 * URL carries an internalId, it asks the interactor for that payment's status, sends the Boolean
 * back under PAYMENT_RESULT_KEY and then leaves the screen; errors send false instead. A URL
 * containing editpay leaves without sending a result, and so does back.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import android.net.Uri
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import timber.log.Timber

@InjectViewState
class PaymentPresenter(
    private val router: Router,
    private val ordersInteractor: OrdersInteractor,
    private val analytics: Analytics
) : BasePresenter<PaymentScreenContract.View>() {

    /**
     * Remembers the last queried id, so reloads or redirects of the same URL start only one status
     * request; two loads of a page with internalId=42 query 42 once.
     */
    private var lastInternalId: String? = null

    private fun handleError(throwable: Throwable) {
        Timber.d(throwable)
        router.sendResult(PAYMENT_LISTENER_KEY, false)
        router.exit()
    }

    private fun handleResult(paymentSuccess: Boolean) {
        router.sendResult(PAYMENT_LISTENER_KEY, paymentSuccess)
        router.exit()
    }

    fun onPageLoaded(url: String) {
        Timber.d("Loaded pade - $url")
        when {
            url.contains("internalId") -> {
                // The substring test matches anywhere in the URL, but the value comes only from
                // the query parameter, falling back to an empty string.
                val internalId = Uri.parse(url).getQueryParameter(LISTENER_INTERNAL_ID_KEY) ?: ""
                if (lastInternalId != internalId) {
                    // Loading is shown on subscribe and hidden only on dispose; success and error
                    // both exit the screen instead.
                    compositeDisposable.add(
                        ordersInteractor.getPaymentStatus(internalId)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnDispose { viewState.hideLoading() }
                            .subscribeBy(
                                onSuccess = ::handleResult,
                                onError = ::handleError
                            )
                    )
                    lastInternalId = internalId
                }
            }
            url.contains("editpay") -> router.exit()
        }
    }

    fun trackOrderPayment() {
        analytics.trackPageIncrement(PageType.OrderPayment, true)
    }

    override fun onBackPressed() = router.exit()

    companion object {
        private const val PAYMENT_LISTENER_KEY = "PAYMENT_RESULT_KEY"
        private const val LISTENER_INTERNAL_ID_KEY = "internalId"
    }

}
