/*
 * Fetches order info for an existing order, publishes it to state, prepares it for payment when it
 * is unpaid, then hands it to applyOrderInfo.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.data.global.mappers.toByOneClickUiModel
import ru.telbevia.app.data.global.mappers.toModelFromUiModel
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

internal suspend fun CheckoutViewModel.loadOrderInfo(
    baseOrder: BaseOrderUiModel,
    bonuses: Long?,
    checkoutId: String
) {
    val newOrderFromOrderInfo = toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(baseOrder.orderIdString))
    stateFlow.update { it.copy(orderInfoModel = newOrderFromOrderInfo) }

    // Bonuses are set whether or not the order is paid; only an unpaid order gets the base order's
    // token and is registered with the session for payment, and only when session.init is not
    // null.
    newOrderFromOrderInfo.setBonusesForNewCard(bonuses)
    if (!newOrderFromOrderInfo.isPaid) {
        newOrderFromOrderInfo.setToken(baseOrder.token)
        session.init?.setOrderForPay(newOrderFromOrderInfo.toModelFromUiModel())
    }
    applyOrderInfo(checkoutId, newOrderFromOrderInfo)
}
