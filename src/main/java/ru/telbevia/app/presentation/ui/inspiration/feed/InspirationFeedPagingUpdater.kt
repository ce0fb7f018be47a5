/*
 * Wraps each PagingData emission in a PagingDataReducer and applies it through the view model's
 * updateState, so paged results reach the feed state.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.PagingData
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue

internal class InspirationFeedPagingUpdater(
    private val viewModel: InspirationFeedViewModel
) {
    suspend operator fun invoke(data: PagingData<DiffableValue>) {
        viewModel.updateState(PagingDataReducer(data))
    }
}
