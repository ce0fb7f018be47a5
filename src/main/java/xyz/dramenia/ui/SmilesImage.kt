/*
 * Draws one smile as stacked, cross-fading image layers picked by comparing its index with a
 * shared selected index. Before any choice (negative index), only the normal image shows. After a
 * choice, the other smiles fade to greyscale and the chosen one lays its selected image over its
 * normal one. Tapping any visible layer stores this index in the shared state.
 */
package xyz.dramenia.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.withSaveLayer

@Composable
fun FeedbackSmilesImage(
    modifier: Modifier = Modifier,
    index: Int,
    currentIndex: MutableState<Int>,
    imageNormal: ImageVector,
    imageSelected: ImageVector
) {
    // True only when some smile is chosen and it is not this one; e.g. currentIndex 2 and index 0
    // gives true, while currentIndex -1 gives false for every index.
    val isNotSelected = currentIndex.value >= 0 && index != currentIndex.value
    val isSelected = index == currentIndex.value
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Another smile is selected: show this one desaturated
        AnimatedVisibility(
            visible = isNotSelected,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val colorMatrix = ColorMatrix()
            // Saturation 0 removes all colour, so this layer paints in greyscale.
            colorMatrix.setToSaturation(0.0f)

            val filter = ColorFilter.colorMatrix(colorMatrix)
            val paint = Paint().apply { colorFilter = filter }
            Image(
                imageVector = imageNormal,
                contentDescription = null,
                modifier = modifier
                    .drawWithCache {
                        onDrawWithContent {
                            // Drawing the content inside a save layer with this paint applies the
                            // greyscale filter to everything the image draws.
                            drawIntoCanvas { canvas ->
                                canvas.withSaveLayer(size.toRect(), paint) {
                                    drawContent()
                                }
                            }
                        }
                    }
                    .wrapContentSize()
                    .noRippleClickable { currentIndex.value = index }
            )
        }

        // The normal image shows whenever this smile is not greyed out, including before any
        // choice; initialAlpha 1 makes it appear at full opacity without a fade-in.
        AnimatedVisibility(
            visible = !isNotSelected,
            enter = fadeIn(initialAlpha = 1f),
            exit = fadeOut(targetAlpha = 0f)
        ) {
            Image(
                imageVector = imageNormal,
                contentDescription = null,
                modifier = modifier
                    .wrapContentSize()
                    .noRippleClickable { currentIndex.value = index }
            )
        }

        // Declared last in the Box, so the selected image draws over the normal layer that stays
        // visible for the chosen smile.
        AnimatedVisibility(
            visible = isSelected,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Image(
                imageVector = imageSelected,
                contentDescription = null,
                modifier = modifier
                    .wrapContentSize()
                    .noRippleClickable { currentIndex.value = index }
            )
        }
    }
}
