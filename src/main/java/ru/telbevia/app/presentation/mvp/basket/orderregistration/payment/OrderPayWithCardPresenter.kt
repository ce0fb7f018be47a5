/*
 * Drives a card payment screen. On first attach it tells the view to start a countdown, and it
 * offers a one-second tick and a timeout built from remaining seconds. It then adds the entered
 * card details as query parameters to the payment URL and swaps this screen for a web payment
 * screen, or shows an error if the URL is unusable.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.payment

import com.github.terrakok.cicerone.Router

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

import okhttp3.HttpUrl.Companion.toHttpUrl

import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

@InjectViewState
class OrderPayWithCardPresenter(
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val initHolder: InitHolder,
    private val orderModel: BaseOrderUiModel?,
) : BasePresenter<OrderPayWithCardView>() {

    private var leftTime = 0L
    /**
     * Passed to the payment web screen as its phone argument, and is empty unless set before
     * openPaymentPage.
     */
    var returnTag = ""

    override fun onFirstViewAttach() {
        viewState.startCountDownTimer()
    }

    fun getTickMillis() = TimeUnit.SECONDS.toMillis(1)

    /**
     * A positive seconds count becomes milliseconds, for example 90 gives 90000. Null, zero or a
     * negative count fall back to 20 minutes, which is 1200000 ms.
     */
    fun toTimeoutMillis(leftTime: Int?): Long =
        if (leftTime != null) {
            if (leftTime > 0) {
                TimeUnit.SECONDS.toMillis(leftTime.toLong())
            } else {
                TimeUnit.MINUTES.toMillis(20)
            }
        } else {
            TimeUnit.MINUTES.toMillis(20)
        }

    fun openPaymentPage(
        modelOrderInfo: ByOneClickUiModel?,
        paymentUrl: String,
        cardNumber: String,
        name: String,
        validity: String,
        cvc: String,
    ) {
        // Splits an expiry such as 07/27 into month 07 and year 27. Text without a slash yields
        // the whole string for both.
        val cardExpiredMonth = validity.split("/").first()
        val cardExpiredYear = validity.split("/").last()
        // Strings without http are rejected with an error message before toHttpUrl, which throws
        // IllegalArgumentException on text it cannot parse.
        if (paymentUrl.contains("http")) {
            val url = paymentUrl.toHttpUrl()
                .newBuilder()
                .addQueryParameter("pan", cardNumber)
                .addQueryParameter("name", name)
                .addQueryParameter("month", cardExpiredMonth)
                .addQueryParameter("year", cardExpiredYear)
                .addQueryParameter("cvc", cvc)
                .addQueryParameter("action", "pay")

            // replaceScreen swaps this screen out, so going back from the web page does not return
            // to the card form.
            router.replaceScreen(
                ScreensImpl.paymentWebScreen(
                    title = "",
                    url = url.toString(),
                    modelOrderInfo = modelOrderInfo,
                    phone = returnTag
                )
            )

        } else {
            viewState.showError(resourceManager.getString(R.string.payments_error_name))
        }

    }

    fun setLeftTime(leftTimeMillis: Long) {
        leftTime = leftTimeMillis
    }

    override fun onBackPressed() {
        // The payment choice for the order is the cart's unpaid order block, the screen that
        // opened this one (the legacy order completion screen is not part of the program).
        router.exit()
    }

    companion object
}
