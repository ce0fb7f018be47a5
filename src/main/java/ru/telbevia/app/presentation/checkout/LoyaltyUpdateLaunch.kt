/*
 * Writes off loyalty bonuses on the current order. It sets a loading state and sends the order id,
 * bonus card number and amount to the write-off use case. It then stores the mapped order
 * registration with a success state and passes it on to the view model.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.LoyaltyRequest

internal suspend fun CheckoutViewModel.loyaltyUpdateLaunch(writeOffAmount: Int, cardNumberHint: String) {
    // If the write-off call throws, none of the later updates run and the state stays Loading.
    _viewStateFlow.update { it.copy(checkoutState = CheckoutState.Loading) }
    val checkoutModel = writeOffBonusesUseCase.writeOffBonuses(
        _viewStateFlow.value.orderRegistration?.cartRecover?.orderId ?: "",
        LoyaltyRequest(
            LoyaltyRequest.Loyalty(
                _viewStateFlow.value.orderRegistration?.bonusCard?.data?.cardNumber ?: "",
                writeOffAmount,
                null,
            )
        ),
    )
    val orderRegistration = checkoutModel.toOrderRegistrationUiModel()
    _viewStateFlow.update {
        it.copy(
            checkoutState = CheckoutState.Success,
            orderRegistration = orderRegistration,
        )
    }
    // Analytics fire only for a positive amount, so a zero amount is not reported.
    if (writeOffAmount > 0) loyaltyAnalytics.onBonusesWrittenOff()
    onOrderRegistrationUpdated(orderRegistration)
    // No loyalty number attempts left and the card requires a notification
    if (orderRegistration.bonusCard?.data?.loyaltyNumberAttempt == 0 && orderRegistration.bonusCard?.data?.isNeedNotification == true) {
        updateLoyaltyRetryableError(cardNumberHint, writeOffAmount)
    }
}
