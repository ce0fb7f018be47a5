/*
 * Takes the balance computed by the loader, which may be null, and writes it into profileInfo
 * together with the view model's current profile id, ending bonus loading and resetting extras to
 * an empty map.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Обновление состояния ui c бонусным балансом.
 */
internal class SetBonusBalanceState(
    private val viewModel: MainViewModel,
    private val balance: Int?,
) : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = with(state) {
        val profileId = viewModel.userProfile.id

        copy(
            profileInfo = profileInfo.copy(
                profileId = profileId,
                isLoadingBonuses = false,
                bonusBalance = balance,
            ),
            extras = mutableMapOf(),
        )
    }
}
