package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

// Column content of the screenshot field.
public fun ScreenshotFieldColumn(screenshots: SnapshotStateList<ImageData>, field: ScreenshotFieldCallbacks): @Composable ColumnScope.() -> Unit = {
	headerTextLambda()
	field.ScreenshotButtons()
	field.ScreenshotPreviewRow(screenshots)
}
