/*
 * Retries payment of an order with a chosen payment method. The cart first switches to Loading,
 * then the repay use case runs, and its result is handed to loadOrderInfo.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.domain.models.data.checkout.RepeatPaymentRequest

internal class RepeatPayment(
    private val viewModel: CartViewModel,
    private val orderId: String,
    private val paymentMethodId: String,
    private val requestId: Int?
) {

    suspend operator fun invoke() {
        viewModel.mutableState.update {
            it.copy(cartState = CartState.Loading)
        }
        val cart = viewModel.repaymentUseCase.repay(
            orderId = orderId,
            data = RepeatPaymentRequest(paymentMethodId = paymentMethodId)
        )
        // requestId may be null and is passed through unchanged as promisedPaymentOrderId.
        viewModel.loadOrderInfo(
            data = cart,
            promisedPaymentOrderId = requestId
        )
    }

}
