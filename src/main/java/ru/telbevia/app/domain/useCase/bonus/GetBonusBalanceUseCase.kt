/*
 * Suspending wrapper that asks the repository for the bonus balance linked to a phone number.
 */
package ru.telbevia.app.domain.useCase.bonus

import ru.telbevia.app.data.screens.bonuscard.BonusCardRepository

class GetBonusBalanceUseCase(private val repository: BonusCardRepository) {

    suspend fun getBonusBalance(phone: String) = repository.getBonusBalanceSuspend(phone)

}
