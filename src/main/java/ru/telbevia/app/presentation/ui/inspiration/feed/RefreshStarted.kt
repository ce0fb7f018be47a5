/*
 * Reducer that sets isRefreshing to true; RefreshCleared or RefreshReset sets it back to false.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object RefreshStarted : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(isRefreshing = true)
}
