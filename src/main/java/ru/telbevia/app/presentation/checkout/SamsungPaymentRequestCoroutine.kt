/*
 * Sends the Samsung payment token for an order and waits for the Rx call to finish. It then opens
 * the order's second payment URL and logs the response code and message.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.rx2.await
import timber.log.Timber

import ru.telbevia.domain.models.presentation.BaseOrderUiModel

class SamsungPaymentRequestCoroutine(
    private val viewModel: CheckoutViewModel,
    private val order: BaseOrderUiModel,
    private val paymentToken: String
) {
    suspend operator fun invoke() {
        // await suspends until the Rx source emits; if it errors, the exception is thrown here, so
        // no URL is opened and nothing is logged.
        val response = viewModel.paymentApi.sendSamsungPayment(order.orderId, paymentToken).await()
        viewModel.openPaymentUrl(order.paymentUrl2, order)
        Timber.tag("SamsungPaySuccess")
            .d("code = ${response.code}, message = ${response.message}")
    }
}
