/*
 * Confirms the pending order, then runs the steps that follow confirmation on the view model. It
 * waits for any running checkout job, sets Loading, and sends the cart-recover version and order
 * id to the confirm use case. It stores and saves the mapped order, refreshes unpaid orders and
 * cart state, clears pending and result state, then reports success and shows the completed
 * purchase.
 */
package ru.telbevia.app.presentation.checkout

import java.math.BigInteger
import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toBaseOrderUi
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.domain.BaseOrderModel

internal suspend fun checkoutLaunchBlock(
    viewModel: CheckoutViewModel,
    resetState: Boolean,
    paymentMethod: String,
    successMessage: String,
    cashlessPayment: Boolean
) {
    // Joining first keeps this run from overlapping an earlier checkout job.
    viewModel.checkoutJob?.join()
    viewModel.stateFlow.update { it.copy(checkoutState = CheckoutState.Loading) }
    // With no cart-recover record, the version falls back to zero and the order id to an empty
    // string.
    val confirmOrderRequestDataBodyUi = viewModel.stateFlow.value.orderRegistration?.cartRecover?.version ?: BigInteger.ZERO
    val requestData = ConfirmOrderRequest(version = confirmOrderRequestDataBodyUi)
    val orderConfirmation: BaseOrderModel = viewModel.orderConfirmUseCase(
        viewModel.stateFlow.value.orderRegistration?.cartRecover?.orderId ?: "",
        requestData
    )
    val baseOrder = orderConfirmation.toBaseOrderUi()
    viewModel.stateFlow.update { it.copy(baseOrder = baseOrder) }
    viewModel.saveOrderId(baseOrder.orderIdString)
    viewModel.cartRepository.getUnpaidOrders()
    viewModel.updateCartState(resetState)
    viewModel.clearPendingOrder()
    viewModel.navigationEvent.value = null
    viewModel.resetCheckoutState()
    viewModel.resultHandler?.dispose()
    viewModel.clearCheckoutResult()
    viewModel.onCheckoutSuccess(paymentMethod, baseOrder, successMessage, cashlessPayment)
    viewModel.view.showCompletePurchase(viewModel.stateFlow.value.completePurchase)
}
