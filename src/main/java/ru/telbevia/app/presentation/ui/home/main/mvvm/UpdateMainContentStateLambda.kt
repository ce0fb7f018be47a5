/*
 * Acts as a reducer that writes paging load states and an optional load error into the main screen
 * state.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ru.telbevia.app.presentation.ui.home.main.MainState

internal class UpdateMainContentStateLambda(
    private val states: CombinedLoadStates,
    private val error: LoadState.Error?
) : (MainState) -> MainState {
    /**
     * All other state fields are kept, and a null error clears any earlier error.
     */
    override fun invoke(state: MainState): MainState {
        return state.copy(
            mainContentState = states,
            mainContentErrorState = error
        )
    }
}
