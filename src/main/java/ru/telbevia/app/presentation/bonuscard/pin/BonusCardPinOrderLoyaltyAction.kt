/*
 * Wraps a deferred call to the view model's updateLoyalty with the captured order and points,
 * usable as a no-argument callback.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal class BonusCardPinOrderLoyaltyAction(
    private val viewModel: BonusCardPinViewModel,
    private val order: OrderRegistrationUiModel,
    private val points: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateLoyalty(order, points)
    }
}
