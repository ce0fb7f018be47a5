/*
 * Sends the bonus-card generation request for the current order. The returned order registration,
 * mapped to its UI model, replaces the one in the checkout state.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.GenerateLoyaltyRequest

internal class NeedGenerateBonusCardRequest(
    private val viewModel: CheckoutViewModel,
    private val isNewBonusCard: Boolean
) {

    suspend fun fetch() {
        // The order id comes from the current state and becomes an empty string if there is no
        // registration or cart recovery. isNewBonusCard is sent as createLoyalty.
        val orderRegistration = viewModel.needGenerateBonusCardUseCase.needGenerateBonusCard(
            orderId = viewModel.stateFlow.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
            loyaltyRequest = GenerateLoyaltyRequest(
                GenerateLoyaltyRequest.Loyalty(
                    createLoyalty = isNewBonusCard
                )
            )
        )
        // A failure in the use case propagates out of fetch, so this update runs only on success.
        viewModel.stateFlow.update { viewState ->
            viewState.copy(orderRegistration = orderRegistration.toOrderRegistrationUiModel())
        }
    }
}
