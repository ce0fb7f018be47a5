/*
 * Returns a copy of the main state with profileInfo's isLoadingCity flag set to false.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

object CityLoadingFinished : (MainState) -> MainState {
    override fun invoke(state: MainState) = state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = false))
}
