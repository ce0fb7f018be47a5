package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackDialogCopyright() {
    val store = LocalFeedbackStore.current
    val copyright = LocalVisibility.current
    val dialogCallbacks = LocalDialogCallbacks.current

    // When hidden, nothing is emitted and no space is reserved.
    if (copyright.isShow.not()) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 16.dp)
    ) {

        // Clipping comes before clickable so the ripple keeps the rounded corners.
        Box(modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .clickable {
                // Without an href, the fixed fallback link is used.
                dialogCallbacks.urlClick(copyright.href ?: "https://surveykit.example/?utm_campaign=default&utm_medium=app")
            }
        ) {
            // The 30dp size minus 2dp padding on each side leaves a 26dp icon in the 32dp row. The
            // built-in vector is also passed to FeedbackImage.
            copyright.image?.url?.let { url ->
                FeedbackImage(
                    url = url,
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(2.dp),
                    vector = copyrightIcon(store.textDim),
                    filter = ColorFilter.tint(store.textDim.toColor())
                )
            } ?: Image(
                imageVector = copyrightIcon(store.textDim),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .padding(2.dp)
            )
        }
    }
}
