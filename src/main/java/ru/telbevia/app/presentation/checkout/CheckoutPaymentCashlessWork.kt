/*
 * Confirms the current order for cashless payment and hands off to payment. It waits for any
 * pending job, shows loading, confirms the order by id and version, and stores the base order. It
 * then starts the order status check, notifies the cart, clears pending and checkout data, and
 * opens payment with the order's payment URL and bonus accounts.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toBaseOrderUi
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import java.math.BigInteger

private suspend fun CheckoutViewModel.checkoutPaymentCashlessWork(orderRegistration: OrderRegistrationUiModel) {
    // Joining pendingJob first lets an earlier operation finish before the order id and version
    // are read from state.
    pendingJob?.join()

    stateFlow.update { it.copy(checkoutState = CheckoutState.Loading) }

    // The version comes from the cart recovery data and falls back to zero when it is absent.
    val baseOrder = orderConfirmUseCase.confirmOrder(
        orderId = stateFlow.value.orderRegistration?.cartRecover?.orderId ?: "",
        request = ConfirmOrderRequest(
            version = stateFlow.value.orderRegistration?.cartRecover?.version ?: BigInteger.ZERO
        )
    ).toBaseOrderUi()

    stateFlow.update { it.copy(baseOrder = baseOrder) }

    startOrderStatusCheck(baseOrder.orderIdString)
    cartRepository.notifyOrderRegistration(orderRegistration)

    hideLoading(false)
    onOrderConfirmed()
    checkoutStorage.setPendingOrder(null)
    clearCheckoutData()
    resultHandler?.dispose()
    clearPendingState()

    // Payment opens only after the local checkout state is cleared. The router then gets the
    // payment state current at that point.
    openPayment(paymentUrl = baseOrder.paymentUrl2, baseOrder = baseOrder, accounts = baseOrder.orderInfo?.bonusesForNewCard)
    router.setPaymentState(stateFlow.value.paymentState)
}
