/*
 * Draws image content inside a Box, either as a tap-to-dismiss placeholder or as the loaded
 * bitmap, depending on showPlaceholder. The placeholder is the supplied vector when one is given.
 * Otherwise it is a built-in 24dp vector, filled with the theme's textSecondary colour over the
 * FeedbackImages surface colour. Tapping either placeholder sets showPlaceholder to false, and the
 * recomposition that follows switches to the bitmap Image, which receives the remaining
 * constructor values unchanged.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class FeedbackImageContent(
    private val showPlaceholder: MutableState<Boolean>,
    private val vector: ImageVector?,
    private val modifier: Modifier?,
    private val imageFlags: Int,
    private val colorSource: ThemeSpec,
    private val bitmapState: MutableState<ImageBitmap>,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality
) {

    /**
     * As an operator extension on BoxScope, this is called like a function inside a Box. The
     * BoxScope receiver is also what makes Modifier.matchParentSize available as the default
     * modifier.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Reading the state here subscribes this composition to it, so any change to
        // showPlaceholder redraws the content in the other branch.
        if (showPlaceholder.value) {
            if (vector != null) {
                // A caller-supplied modifier replaces the matchParentSize default entirely, so it
                // must set the size itself. The click handler is appended after the caller's
                // modifier.
                val iconModifier = (modifier ?: Modifier.matchParentSize())
                    .clickable(
                        onClick = { showPlaceholder.value = false }
                    )
                // Placeholders pass a null description, so accessibility services skip them. Only
                // the bitmap branch uses contentDescription.
                Image(
                    imageVector = vector,
                    contentDescription = null,
                    modifier = iconModifier
                )
            } else {
                // The default size and the viewport are both 24, so path coordinates map
                // one-to-one onto dp. The surface-colour background sits in the same modifier
                // chain and is drawn behind the icon, within the same bounds.
                Image(
                    imageVector = ImageVector.Builder(
                        "IconRepeat",
                        24.dp,
                        24.dp,
                        24F,
                        24F
                    )
                        .addPath(
                            pathData = PathBuilder().apply {
                                moveTo(23.9998f, 9.49333f)
                                horizontalLineTo(14.9598f)
                                lineTo(18.6132f, 5.73333f)
                                curveTo(14.9732f, 2.13333f, 9.07984f, 2.0f, 5.43984f, 5.6f)
                                curveTo(1.79984f, 9.21333f, 1.79984f, 15.04f, 5.43984f, 18.6533f)
                                curveTo(9.07984f, 22.2667f, 14.9732f, 22.2667f, 18.6132f, 18.6533f)
                                curveTo(20.4265f, 16.8667f, 21.3332f, 14.7733f, 21.3332f, 12.1333f)
                                horizontalLineTo(23.9998f)
                                curveTo(23.9998f, 14.7733f, 22.8265f, 18.2f, 20.4798f, 20.52f)
                                curveTo(15.7998f, 25.16f, 8.19984f, 25.16f, 3.51984f, 20.52f)
                                curveTo(-1.14682f, 15.8933f, -1.18682f, 8.37333f, 3.49318f, 3.74667f)
                                curveTo(8.17318f, -0.88f, 15.6798f, -0.88f, 20.3598f, 3.74667f)
                                lineTo(23.9998f, 0.0f)
                                verticalLineTo(9.49333f)
                                close()
                            }.nodes,
                            pathFillType = DefaultFillType,
                            fill = SolidColor(Color(colorSource.textSecondary.intValue)),
                            fillAlpha = 1f,
                            name = "",
                            stroke = null,
                            strokeAlpha = 1f,
                            strokeLineWidth = 0f,
                            strokeLineCap = DefaultStrokeLineCap,
                            strokeLineJoin = DefaultStrokeLineJoin,
                            strokeLineMiter = 4f
                        )
                        .build(),
                    contentDescription = null,
                    modifier = (modifier ?: Modifier.matchParentSize())
                        .clickable(
                            onClick = { showPlaceholder.value = false }
                        )
                        .background(FeedbackImages.surfaceColor.toColor()),
                )
            }
        } else {

            // This branch has no click handler, so nothing here can bring the placeholder back.
            // Only the owner of showPlaceholder can set it to true again.
            val imageModifier = (modifier ?: Modifier.matchParentSize())

            // Reading bitmapState.value here means that assigning a new bitmap recomposes with
            // that bitmap.
            Image(
                bitmap = bitmapState.value,
                contentDescription = contentDescription,
                modifier = imageModifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality
            )
        }
    }

}
