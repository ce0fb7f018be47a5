/*
 * Responds to any favorites click by reading the favorites from preference storage into state
 * again. The click's own contents are ignored.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

internal class FavoritesClickCollector(
    private val viewModel: InspirationFeedViewModel
) : FlowCollector<FavoritesClick> {
    override suspend fun emit(click: FavoritesClick) {
        viewModel.updateState(FavoriteListStateUpdate(viewModel))
    }
}
