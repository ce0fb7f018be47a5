/*
 * Shows screenshots full-screen on black, starting at a given index. An empty list draws nothing.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val blackColor = Color.Black

@Composable
fun ScreenshotPreviewDialogCompose(index: Int, screenshots: List<ImageData>, closeClickListener: () -> Unit) {
    if (screenshots.isNotEmpty()) {
        // With no key, remember keeps only the first index, so later index arguments don't reset
        // the selection.
        val selectedIndex = remember { mutableIntStateOf(index) }
        // One flag, starting true, is shared by the item list and the panel.
        val isTransFull = remember { mutableStateOf(true) }
        Box(modifier = Modifier.background(blackColor)) {
            PreviewDialogItems(selectedIndex, screenshots, isTransFull)
            FeedbackPreviewDialogPanel(selectedIndex, screenshots.size, isTransFull, closeClickListener)
        }
    }
}
