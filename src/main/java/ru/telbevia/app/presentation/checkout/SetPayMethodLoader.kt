/*
 * Selects a payment method for the current order. It shows a loading state, sends the order id and
 * method id to the payment use case, and saves the chosen method's name. It then stores the
 * returned registration as Success and passes it to handleOrderRegistration.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class SetPayMethodLoader(
    private val viewModel: CheckoutViewModel,
    private val payMethodId: String
) {
    suspend fun load() {
        viewModel.mutableViewState.update { it.copy(state = CheckoutState.Loading) }
        val order = viewModel.mutableViewState.value.orderRegistration
        val orderId = order?.cartRecover?.orderId
        // If there is no order or no cart recovery data, the call is still made, with an empty
        // order id.
        val newRegistration = viewModel.doSetPayMethod(orderId.orEmpty(), payMethodId)
        viewModel.handleOrderRegistration(newRegistration)
    }

    private suspend fun CheckoutViewModel.doSetPayMethod(
        orderId: String,
        payMethodId: String,
    ): OrderRegistrationUiModel {
        val newRegistration = selectPaymentMethodUseCase
            .selectPayment(orderId, payMethodId)
            .toOrderRegistrationUiModel()
        // The name is looked up in the returned list of available methods; if the id is not in
        // that list, an empty name is saved.
        val payMethodName = newRegistration
            .payment
            .available
            .find { it.id == payMethodId }
            ?.name
            .orEmpty()
        savePickedPayMethodName(payMethodName)
        // This clears any delivery switch error and the services loading flag along with the new
        // registration.
        mutableViewState.update { state ->
            state.copy(
                state = CheckoutState.Success,
                orderRegistration = newRegistration,
                servicesState = state.servicesState.copy(
                    deliverySwitchErrorMessage = "",
                    isLoadingServices = false,
                )
            )
        }
        return newRegistration
    }
}
