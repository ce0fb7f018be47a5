/*
 * Loads the bonus balance for the profile header by sending a sequence of state reducers through
 * updateState. It first turns loading on, then applies either a result with only the profile id or
 * a fetched balance. The stored bonus partner decides which use case supplies the balance.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

/**
 * Загрузчик бонусного баланса.
 */
internal class ProfileBonusBalanceLoader(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // включить загрузку
            updateState(ShowBonusLoadingState)
            // получить сохраненный номер телефона
            val phoneNumber = preferences.getLastAuthPhone()

            // если номер недоступен или пуст, баланс не загружаем
            if (!preferences.isPhoneNumberValid || phoneNumber.isNullOrEmpty()) {
                // Both reducers clear isLoadingBonuses, and ClearBonusState also empties extras;
                // the return skips every network call.
                updateState(SetProfileIdState(viewModel))
                updateState(ClearBonusState)
                return
            }

            val bonusBalance = when (preferences.getBonusPartner()) {
                "B" -> {
                    val evoucherBalance = loyaltyCardBalanceUseCase.getLoyaltyCardBalance()

                    // A balance counts only when the card status is ACTIVE and possibilityWriteOff
                    // is false; otherwise takeIf yields null and bonusBalance becomes null.
                    val isCardActive = evoucherBalance.cardStatus == "ACTIVE" && evoucherBalance.possibilityWriteOff.not()

                    evoucherBalance.balance.takeIf { isCardActive }
                }

                else -> {
                    // получаем список бонусных карт
                    val balances = getBonusBalanceUseCase.getBonusBalance(
                        phoneNumber
                    )
                    // получаем из списка бонусный баланс (берется только преобладающий)
                    balances.cards?.maxByOrNull { it.activeBalance }?.activeBalance
                }
            }

            updateState(
                SetBonusBalanceState(
                    viewModel = viewModel,
                    balance = bonusBalance,
                ),
            )
        }
    }
}
