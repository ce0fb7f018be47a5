/*
 * Reducer that stops a refresh and clears blocks and viewed ids. Its result matches RefreshCleared
 * field for field.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object RefreshReset : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(isRefreshing = false, blocks = null, viewedInspirationIds = null)
}
