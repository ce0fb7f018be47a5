/*
 * Reducer that clears only the isLoadingMore flag and leaves all other state as it is.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object LoadingMoreStopped : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(isLoadingMore = false)
}
