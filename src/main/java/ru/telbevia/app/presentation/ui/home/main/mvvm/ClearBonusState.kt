/*
 * The balance loader applies this right after SetProfileIdState when no usable phone is stored; it
 * clears isLoadingBonuses and replaces extras with a fresh empty map.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

/**
 * Сброс загрузки бонусов и дополнительных данных состояния ui.
 */
internal object ClearBonusState : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = with(state) {
        copy(
            profileInfo = profileInfo.copy(
                isLoadingBonuses = false,
            ),
            extras = mutableMapOf(),
        )
    }
}
