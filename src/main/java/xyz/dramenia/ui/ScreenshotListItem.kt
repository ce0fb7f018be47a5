/*
 * Renders one screenshot as a thumbnail with a small delete badge overlapping its top-right area.
 * Both are styled from the current theme. The thumbnail calls previewClick and the badge calls
 * deleteClick, each with the same ImageData.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun ScreenshotListItem(imageData: ImageData, callbacks: ScreenshotFieldCallbacks) {
    // The theme comes from the composition local, so the colors and shapes follow whatever
    // ThemeSpec is provided above this composable.
    val localTheme: ThemeSpec = LocalFeedbackStore.current
    val isError: Boolean = LocalErrorState.current.value
    // The preview border uses badgeColor while LocalErrorState is true, and textDim otherwise.
    val borderColorSource =
        when (isError) {
            true -> localTheme.badgeColor
            else -> localTheme.textDim
        }
    val colorResult: Color = borderColorSource.toColor()
    // Both shapes are built from the same dividerSpacing radius, so the border outline and the
    // clipping use equal corners.
    val borderShape: RoundedCornerShape =
        RoundedCornerShape(localTheme.dividerSpacing.toDp)
    val roundedCornerShape: RoundedCornerShape =
        RoundedCornerShape(localTheme.dividerSpacing.toDp)

    // The 72dp box holds both images at its top-start corner. The later image draws on top.
    Box(
        Modifier
            .padding(horizontal = 8.dp)
            .size(72.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A top padding of 8dp plus the 64dp size fills the 72dp box. The border is drawn before
        // the clip, and cropping fills the square.
        Image(
            bitmap = imageData.preview.asImageBitmap(),
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .size(64.dp)
                    .border(
                        width = 1.dp,
                        color = colorResult,
                        shape = borderShape
                    )
                    .clip(shape = roundedCornerShape)
                    .clickable(
                        onClick = { callbacks.previewClick(imageData) }
                    ),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        // A start padding of 48dp pushes the badge toward the right edge. Because clickable comes
        // before the inner 4dp padding, that padding is part of the tinted, tappable area.
        Image(
            painter = closeIconPainter(localTheme.iconWhite),
            modifier =
                Modifier
                    .padding(start = 48.dp)
                    .clip(shape = roundedCornerShape)
                    .background(localTheme.primaryColor.toColor())
                    .clickable(
                        onClick = { callbacks.deleteClick(imageData) }
                    )
                    .padding(4.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(localTheme.iconWhite.toColor())
        )
    }
}
