/*
 * Composable that lays out a screenshot column inside FeedbackVisibleContent for the given
 * callbacks.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
@Suppress("FunctionNaming", "UNCHECKED_CAST")
internal fun ScreenshotFieldCompose(
    callbacks: ScreenshotFieldCallbacks,
    screenshots: SnapshotStateList<Any>,
) {
    FeedbackVisibleContent {
        // ScreenshotFieldColumn supplies the Column content itself, and screenshots is passed on
        // cast to a list of ImageData.
        Column(content =
            ScreenshotFieldColumn(
                field = callbacks,
                screenshots = screenshots as SnapshotStateList<ImageData>
            )
        )
    }
}
