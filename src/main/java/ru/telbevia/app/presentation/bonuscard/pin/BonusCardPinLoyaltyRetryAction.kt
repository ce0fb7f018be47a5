/*
 * Wraps a deferred call to the view model's updateLoyalty with the captured balance and points,
 * usable as a callback.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import ru.telbevia.domain.models.presentation.BonusBalanceUi

internal class BonusCardPinLoyaltyRetryAction(
    private val viewModel: BonusCardPinViewModel,
    private val balance: BonusBalanceUi,
    private val points: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateLoyalty(balance, points)
    }
}
