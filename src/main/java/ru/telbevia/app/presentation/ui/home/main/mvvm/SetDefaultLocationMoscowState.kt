/*
 * Reducer that stops city loading and fills profileInfo with a fixed default city name and id.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object SetDefaultLocationMoscowState : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(
        profileInfo = state.profileInfo.copy(
            isLoadingCity = false,
            cityName = "Москва",
            cityId = "19"
        )
    )
}
