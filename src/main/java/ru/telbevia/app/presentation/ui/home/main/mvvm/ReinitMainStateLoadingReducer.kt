/*
 * Reducer that starts reinit loading by setting isLoading and replacing openedPinProducts with a
 * fresh empty map.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object ReinitMainStateLoadingReducer : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = state.copy(
        isLoading = true,
        openedPinProducts = mutableMapOf()
    )
}
