/*
 * Reducer that copies the favorites list held in preferenceStorage into state, reading it at the
 * moment the reducer runs.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class FavoriteListStateUpdate(
    private val viewModel: InspirationFeedViewModel
) : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(favoriteList = viewModel.preferenceStorage.favoritesList)
}
