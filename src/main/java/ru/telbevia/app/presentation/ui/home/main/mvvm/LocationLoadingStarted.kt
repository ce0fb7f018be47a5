/*
 * Copies the main state with profileInfo.isLoadingCity set to true; LocationChangeBlock applies it
 * first.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

object LocationLoadingStarted : (MainState) -> MainState {
    override fun invoke(state: MainState) = state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = true))
}
