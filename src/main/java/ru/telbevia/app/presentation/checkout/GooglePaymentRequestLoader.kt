/*
 * Suspend task that pays for an order with Google Pay: it awaits the Rx payment call, logs the
 * response code and message, then passes the order on to proceedAfterPayment.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import timber.log.Timber

internal class GooglePaymentRequestLoader(
    private val viewModel: CheckoutViewModel,
    private val baseOrder: BaseOrderUiModel,
    private val paymentMethod: String
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // await suspends until the Rx source emits; a failure is thrown here, so neither the log
        // nor proceedAfterPayment runs.
        val response = viewModel.paymentService.payWithGooglePay(baseOrder.orderId, paymentMethod).await()
        Timber.tag("GooglePaySuccess")
            .a("code = ${response.code}, message = ${response.message}")
        viewModel.proceedAfterPayment(
            baseOrder.paymentUrl2,
            baseOrder,
            baseOrder.orderInfo?.bonusesForNewCard
        )
    }
}
