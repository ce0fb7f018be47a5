package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.app.data.mappers.InspirationDetailItemsToBlocksMapper
import ru.telbevia.app.data.mappers.InspirationItemsToBlocksMapper

class FeedStateSubmitter(
    private val fragment: InspirationFeedFragment,
    private val state: InspirationsFeedState,
) {
    /**
     * requireContext throws if the fragment has no context, so call this only while it is
     * attached.
     */
    suspend fun run() {
        with(fragment) {
            InspirationFeedFragment.getInspirationAdapterOf(fragment).submitData(
                InspirationItemsToBlocksMapper.mapItems(
                    requireContext(),
                    state,
                )
            )

            // Filled after the main feed adapter, from the state's blocks alone.
            InspirationFeedFragment.getInspirationDetailAdapterOf(fragment).submitData(
                InspirationDetailItemsToBlocksMapper.mapToBlocks(
                    state.blocks
                )
            )
        }
    }
}
