package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal val BackgroundColor: Color = Color.Black

@Composable
internal fun ImagePreviewDialog(url: String, closeClickListener: () -> Unit) {
    // An empty url draws nothing at all, not even the black backdrop.
    if (url.isNotEmpty()) {
        Box(
            Modifier.background(BackgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // A tap anywhere on the full-size image closes the preview, with no ripple.
            FeedbackImage(
                url,
                null,
                Modifier.fillMaxSize()
                    .noRippleClickable(closeClickListener),
                Modifier.fillMaxSize()
            )
        }
    }
}
