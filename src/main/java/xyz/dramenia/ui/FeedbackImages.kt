/*
 * Holds two fixed colors and a composable that shows an image from a URL behind a shimmer
 * placeholder. Its state lives in two remembered holders that are shared by the loader and the
 * drawn content.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

object FeedbackImages {
    val surfaceColor = ColorParser.parse("#FFF8F8FA")
    val placeholderColor = ColorParser.parse("#FFEDEDED")
}

@Composable
fun FeedbackImage(
    url: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    imageModifier: Modifier? = null,
    vector: ImageVector? = null,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    filter: ColorFilter? = null
) {
    val theme = LocalFeedbackStore.current
    // Starts as a 1x1 bitmap so the placeholder test below holds until a real image is stored.
    val bitmap = remember { mutableStateOf(ImageBitmap(1, 1)) }
    val isLoaded = remember { mutableStateOf(false) }
    val onStateChanged = isLoaded.value
    // Rebuilt only when url changes, since both holders are remembered without keys and the last
    // key is constant.
    val loader = remember(isLoaded, bitmap, url, true) { ResultLoader(isLoaded, bitmap, url, true) }
    // Runs loader as the effect block and restarts it whenever the value of isLoaded flips.
    LaunchedEffect(onStateChanged, loader)
    // A 1x1 bitmap is the not-yet-loaded placeholder
    val showPlaceholder = bitmap.value.height == 1 && bitmap.value.width == 1 && !isLoaded.value
    
    FeedbackShimmerBox(modifier, showPlaceholder) {
        val content = FeedbackImageContent(isLoaded, vector, imageModifier, 0, theme, bitmap, contentDescription, alignment, scale, 1.0f, filter, DrawScope.DefaultFilterQuality)
        with(content) { invoke() }
    }
}
