/*
 * The error block applies this after a failed balance load; it refreshes profileId and ends
 * loading but leaves bonusBalance and extras untouched, so an earlier balance stays.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Обновление состояния ui с id профиля и снятием загрузки бонусов.
 */
internal class SetProfileIdWithoutBonus(
    private val viewModel: MainViewModel,
) : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = with(state) {
        copy(
            profileInfo = profileInfo.copy(
                profileId = viewModel.userProfile.id,
                isLoadingBonuses = false,
            ),
        )
    }
}
