/*
 * Copies the main state, setting profileInfo.isLoadingCity to true, exactly as
 * LocationLoadingStarted does.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

object CityLoadingStarted : (MainState) -> MainState {
    override fun invoke(state: MainState) = state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = true))
}
