/*
 * Draws a box clipped to 4 dp corners that shows either an animated gradient placeholder or the
 * supplied content. An infinite transition moves a float from 0 to 1000 over 800 ms after a 300 ms
 * delay, restarting each cycle. That value becomes the gradient's end x, so the lighter band
 * sweeps rightward.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackShimmerBox(
    modifier: Modifier = Modifier,
    shimmer: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val shimmerColor = FeedbackImages.placeholderColor
    // Alphas 0.6, 0.2, 0.6 give a fainter middle band between two denser edges.
    val colors = listOf(
        shimmerColor.toColor().copy(alpha = 0.6f),
        Color(shimmerColor.intValue).copy(alpha = 0.2f),
        Color(shimmerColor.intValue).copy(alpha = 0.6f)
    )

    // Created before the branch, so the animation keeps running even when shimmer is false.
    val transition = rememberInfiniteTransition(label = "")
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800, delayMillis = 300), RepeatMode.Restart),
        label = ""
    )
    // Start x defaults to 0; at offset 500 the gradient spans 0–500 px and clamps to the last
    // color beyond.
    val brush = Brush.horizontalGradient(
        colors = colors,
        endX = offset.value
    )

    // With shimmer on, content is never composed; only an empty full-size child sits over the
    // gradient.
    if (shimmer) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .background(brush),
            contentAlignment = Alignment.TopStart,
            content = {
                Box(modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        alpha = 1f
                    })
            }
        )
    } else {
        Box(
            modifier = modifier.clip(RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
            content = { content.invoke(this) }
        )
    }
}
