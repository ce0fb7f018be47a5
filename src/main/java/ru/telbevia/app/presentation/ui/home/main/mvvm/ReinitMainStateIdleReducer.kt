/*
 * Reducer that ends reinit loading by clearing isLoading and copying every other field unchanged.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal object ReinitMainStateIdleReducer : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState = state.copy(isLoading = false)
}
