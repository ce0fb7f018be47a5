/*
 * Loads order details for a repayment, stores them in state as the order info UI model, and then
 * hands payment handling to the view model with both the repayment's order id and the separate
 * newOrderId.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toByOneClickUiModel
import ru.telbevia.domain.models.domain.RepaymentModel

suspend fun loadOrderInfo(viewmodel: CartViewModel, repaymentModel: RepaymentModel, orderId: Int?) {
    val paymentModel = viewmodel.orderInfoUseCase.getOrderInfo(repaymentModel.orderId).toByOneClickUiModel()
    viewmodel.mutableState.update { state -> state.copy(orderInfo = paymentModel) }
    viewmodel.handlePaymentFor(
        paymentTypeId = repaymentModel.paymentTypeId,
        orderId = repaymentModel.orderId,
        paymentLink = repaymentModel.paymentLink,
        orderInfo = paymentModel,
        newOrderId = orderId
    )
}
