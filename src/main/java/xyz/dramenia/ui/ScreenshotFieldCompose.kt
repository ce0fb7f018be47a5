package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
@Suppress("FunctionNaming")
internal fun ScreenshotFieldCompose(
    callbacks: ScreenshotFieldCallbacks,
    screenshots: SnapshotStateList<Any>,
) {
    // screenshots is a SnapshotStateList, so adding or removing items recomposes this column.
    composable {
        FieldLayout {
            ScreenshotFieldColumn(
                callbacks = callbacks,
                screenshots = screenshots
            )
        }
    }
}
