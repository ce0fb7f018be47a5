package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.paging.PagingData
import ru.telbevia.domain.models.domain.Product

/**
 * Helper class for extracting [InspirationsFeedState] update logic from [InspirationFeedViewModel.initTrackers]
 */
private class InitTrackersStateUpdate(private val data: PagingData<Product>) :
    (InspirationsFeedState) -> InspirationsFeedState {

    /**
     * Replaces only pagingData and keeps every other field of the state.
     */
    override fun invoke(state: InspirationsFeedState) = state.copy(
        pagingData = data
    )

}
