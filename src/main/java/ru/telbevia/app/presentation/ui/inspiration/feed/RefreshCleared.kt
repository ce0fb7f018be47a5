/*
 * Reducer that ends a refresh by clearing the refreshing flag and dropping blocks and viewed ids,
 * the same fields that RefreshReset changes.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object RefreshCleared : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(
            isRefreshing = false,
            blocks = null,
            viewedInspirationIds = null
        )
}
