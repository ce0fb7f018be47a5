/*
 * State reducer that clears the city loading flag after a failed city confirmation.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object ConfirmLocationLoadingStop : (MainState) -> MainState {
  override fun invoke(state: MainState): MainState =
    state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = false))
}
