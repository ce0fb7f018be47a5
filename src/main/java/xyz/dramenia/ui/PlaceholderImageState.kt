package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap

internal class PlaceholderImageState : ImageStateSource { // Placeholder image state
    override fun getState(): MutableState<ImageBitmap> = // State to hold the image
        mutableStateOf(ImageBitmap.placeholder()) // Get mutable state with stub image
    override fun update(width: Int, height: Int, color: IntValueSource) {
        // Nothing to draw for a placeholder
    }
}
