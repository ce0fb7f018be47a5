/*
 * Returns a row lambda for a lazy list that draws items[index] as a ScreenshotListItem sharing one
 * set of field callbacks.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun itemListContent(
    items: SnapshotStateList<ImageData>,
    state: ScreenshotFieldCallbacks
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ScreenshotListItem(items[index], state)
}
