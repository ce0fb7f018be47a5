/*
 * Maps a lazy-list index to its ImageData and draws one preview item, sharing a single boolean
 * state across all items.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LazyItemContent(
    private val items: List<ImageData>,
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items, or this throws.
        val imageData = items[index]
        scope.PreviewDialogListItem(imageData, state)
    }
}
