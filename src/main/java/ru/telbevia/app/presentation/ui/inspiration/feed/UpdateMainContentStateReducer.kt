/*
 * Reducer holding paging load states and an optional error from construction and copying both into
 * the state, so a null loadError clears any earlier error.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class UpdateMainContentStateReducer(
    private val loadStates: CombinedLoadStates,
    private val loadError: LoadState.Error?
) : (InspirationsFeedState) -> InspirationsFeedState {

    override fun invoke(currentState: InspirationsFeedState): InspirationsFeedState {
        return currentState.copy(
            loadStates = loadStates,
            loadError = loadError
        )
    }
}
