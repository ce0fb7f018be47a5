/*
 * State reducer that turns on the city loading flag and leaves every other field unchanged.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object CityFetchLoadingStart : (MainState) -> MainState {
  override fun invoke(state: MainState): MainState =
    state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = true))
}
