/*
 * The loader uses this when no usable phone is stored; it reads the profile id when applied and
 * sets bonusBalance to null, unlike SetProfileIdWithoutBonus, which keeps it.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Обновление состояния ui c идентификатором пользователя без бонусов.
 */
internal class SetProfileIdState(
    private val viewModel: MainViewModel,
) : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = with(state) {
        val profileId = viewModel.userProfile.id

        copy(
            profileInfo = profileInfo.copy(
                profileId = profileId,
                isLoadingBonuses = false,
                bonusBalance = null,
            ),
        )
    }
}
