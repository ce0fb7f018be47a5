/*
 * Reducer that sets profileInfo.isLoadingCity to false and leaves the city name and id as they
 * were.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object SetDefaultLocationClearCityState : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(
        profileInfo = state.profileInfo.copy(isLoadingCity = false)
    )
}
