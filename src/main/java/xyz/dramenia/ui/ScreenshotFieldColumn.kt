package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

// Column content of the screenshot field.
public fun ScreenshotFieldColumn(screenshots: SnapshotStateList<ScreenshotData>, field: ScreenshotFieldCallbacks): @Composable ColumnScope.() -> Unit = {
	FieldHeader()
	xyz.dramenia.ui.ScreenshotButtons(screenshots)
	ScreenshotPreviewRow(screenshots)
	field.ScreenshotActions(screenshots)
}
