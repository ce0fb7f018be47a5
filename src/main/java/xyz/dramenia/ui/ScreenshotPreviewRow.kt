package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The field's screenshots as a row of previews, each with its delete badge; nothing while the
 * list is empty.
 */
@Composable
fun ScreenshotFieldCallbacks.ScreenshotPreviewRow(screenshots: List<ImageData>) {
    if (screenshots.isNotEmpty()) {
        LazyRow(Modifier.padding(top = 8.dp)) {
            items(screenshots) { ScreenshotListItem(it, this@ScreenshotPreviewRow) }
        }
    }
}
