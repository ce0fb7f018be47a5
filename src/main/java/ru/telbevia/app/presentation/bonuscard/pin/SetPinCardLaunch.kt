/*
 * Writes off bonuses for an order using the card number, loyalty type and PIN, then maps the
 * response to a UI model. It marks Success, passes the model to updateLoyalty, then records the
 * confirmation flag.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.domain.models.data.LoyaltyRequest

internal suspend fun setPinCardLaunch(
    model: BonusCardPinViewModel,
    orderId: String,
    cardNumber: String,
    loyaltyType: Int,
    pin: String
) {
    model.mutableState.value = BonusCardPinState.Loading
    val loyalty = LoyaltyRequest.Loyalty(cardNumber, loyaltyType, pin)
    val request = LoyaltyRequest(loyalty)
    val orderRegistrationUiModel = model.writeOffBonusesUseCase.writeOffBonuses(orderId, request).toOrderRegistrationUiModel()
    model.mutableState.value = BonusCardPinState.Success
    model.updateLoyalty(orderRegistrationUiModel, loyaltyType)
    // True only when bonusCard and its data exist and isNeedNotification is false.
    BonusCardConfirmationState.setConfirmed(orderRegistrationUiModel.bonusCard != null && (orderRegistrationUiModel.bonusCard?.data) != null && !(orderRegistrationUiModel.bonusCard?.data)!!.isNeedNotification)
}
