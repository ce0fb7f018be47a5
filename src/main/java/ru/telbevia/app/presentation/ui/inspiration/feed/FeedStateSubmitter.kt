/*
 * Maps one feed state into data for the fragment's two adapters and submits both concurrently.
 * Because of coroutineScope, run() returns only after both launched jobs finish, and a failure in
 * one cancels the other.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.app.data.mappers.InspirationDetailItemsToBlocksMapper
import ru.telbevia.app.data.mappers.InspirationItemsToBlocksMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FeedStateSubmitter(
    private val fragment: InspirationFeedFragment,
    private val state: InspirationsFeedState,
) {
    suspend fun run() {
        // The with block lets requireContext() below resolve against the fragment.
        with(fragment) {
            coroutineScope {
                launch {
                    // This mapper needs the fragment's context and the whole state;
                    // requireContext() throws if the fragment is not attached.
                    InspirationFeedFragment.getInspirationAdapterOf(fragment).submitData(
                        InspirationItemsToBlocksMapper.mapItems(
                            requireContext(),
                            state,
                        )
                    )
                }

                // Filled alongside the main feed adapter, from the state's blocks alone.
                launch {
                    InspirationFeedFragment.getInspirationDetailAdapterOf(fragment).submitData(
                        InspirationDetailItemsToBlocksMapper.mapToBlocks(
                            state.blocks
                        )
                    )
                }
            }
        }
    }
}
