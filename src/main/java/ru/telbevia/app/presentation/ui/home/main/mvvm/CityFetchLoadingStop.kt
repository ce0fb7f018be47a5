/*
 * State reducer that clears the city loading flag; the city lookup's exception handler applies it.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object CityFetchLoadingStop : (MainState) -> MainState {
  override fun invoke(state: MainState): MainState =
    state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = false))
}
