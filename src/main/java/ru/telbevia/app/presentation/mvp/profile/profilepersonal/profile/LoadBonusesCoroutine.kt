/*
 * Works out the bonus card state for the profile and pushes it into the view model as a
 * BonusCardStateUpdate reducer. The state comes from one of two sources, chosen by account type:
 * the first card in the cached profile, or a suspending loyalty card balance call.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.utills.extension.orZeroInt

internal class LoadBonusesCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val newState = newBonusState()
        viewModel.updateState(BonusCardStateUpdate(newState))
    }

    // Account type "B" takes the balance from the loyalty card service, others from the cached profile
    private suspend fun newBonusState(): BonusCardContract.State {
        return if (viewModel.sharedPreferenceStorage.accountType != "B") {
            // Only the first card is used, and a null or empty card list gives NoCard(false). For
            // example, if orZeroInt gives 500 for balance and 300 for balanceActive, the second
            // and third values of Exists are 300 and 200.
            viewModel.profileGlobal.cardData?.firstOrNull()?.let { cardData ->
                BonusCardContract.State.Exists(
                    cardData.fullNumber,
                    cardData.balanceActive.orZeroInt(),
                    cardData.balance.orZeroInt() - cardData.balanceActive.orZeroInt(),
                    cardData.withdrawalCount.orZeroInt()
                )
            } ?: BonusCardContract.State.NoCard(false)
        } else {
            val cardBalance = viewModel.loyaltyCardBalanceUseCase.getLoyaltyCardBalance()
            if (cardBalance.possibilityWriteOff) {
                BonusCardContract.State.NoCard(false)
            } else {
                BonusCardContract.State.Exists(
                    cardBalance.cardNumber,
                    cardBalance.balance,
                    0,
                    0
                )
            }
        }
    }
}
