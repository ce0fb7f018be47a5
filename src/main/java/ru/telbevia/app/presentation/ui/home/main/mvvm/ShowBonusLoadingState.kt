/*
 * The loader applies this before reading preferences, and each reducer it applies afterwards
 * resets isLoadingBonuses to false.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Включение загрузки бонусов.
 */
internal object ShowBonusLoadingState : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = with(state) {
        copy(
            profileInfo = profileInfo.copy(isLoadingBonuses = true),
        )
    }
}
