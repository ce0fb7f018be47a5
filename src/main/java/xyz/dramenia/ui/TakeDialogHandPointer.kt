/*
 * Draws a vector icon that bobs up and down without end. An infinite transition animates a float
 * that is applied to the image as a dp offset, while the icon itself is built inline from two
 * closed paths filled with the store's white icon colour.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
fun TakeDialogHandPointer() {
  // Reading the composition local ties the fill colour to whichever store the surrounding
  // composition provides.
  val store = LocalFeedbackStore.current
  val infiniteTransition = rememberInfiniteTransition("HandPointer")
  // The offset moves linearly from -16 to 16 over 600 ms and then back, so one full cycle takes
  // 1200 ms and covers 32 dp of travel; 300 ms into a sweep the offset is 0.
  val animateOffset by infiniteTransition.animateFloat(
    initialValue = -16f,
    targetValue = 16f,
    animationSpec = infiniteRepeatable(
      animation = tween(
        durationMillis = 600,
        easing = LinearEasing,
      ),
      repeatMode = RepeatMode.Reverse,
    ),
    label = "HandPointer"
  )
  // The default size equals the viewport, so one path unit maps to one dp and the icon is 41 by 56
  // dp. The offset modifier below shifts only the drawing, not the space the icon takes in layout.
  Image(
    ImageVector.Builder(
      name = "feedbackScreenshotTakeIconHand",
      defaultWidth = 41.0.dp,//dp
      defaultHeight = 56.0.dp,//dp
      viewportWidth = 41.0f,
      viewportHeight = 56.0f
    ).apply {
      // Color(Int) reads the stored value as packed ARGB, so the alpha also comes from the store.
      path(
        fill = SolidColor(androidx.compose.ui.graphics.Color(store.getIconWhite().intValue)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
      ) {
        // This is the first closed subpath. Its two 6.67-radius arcs run from (12.333, 12) through
        // (19, 5.333) to (25.667, 12) and form its rounded top.
        moveTo(12.333f, 21.973f)
        lineTo(12.333f, 12.0f)
        arcTo(6.67f, 6.67f, 0.0f, false, true, 19.0f, 5.333f)
        arcTo(6.67f, 6.67f, 0.0f, false, true, 25.667f, 12.0f)
        verticalLineToRelative(9.973f)
        curveTo(28.893f, 19.813f, 31.0f, 16.16f, 31.0f, 12.0f)
        curveToRelative(0.0f, -6.64f, -5.36f, -12.0f, -12.0f, -12.0f)
        reflectiveCurveTo(7.0f, 5.36f, 7.0f, 12.0f)
        curveToRelative(0.0f, 4.16f, 2.107f, 7.813f, 5.333f, 9.973f)
        close()
        // This is the second closed subpath. Relative commands add to the current point, so the
        // arc that follows ends at (26.467 - 1.44, 28.293 - 0.293) = (25.027, 28.0) before the
        // line to (23, 28).
        moveTo(38.573f, 34.32f)
        lineTo(26.467f, 28.293f)
        arcToRelative(3.757f, 3.757f, 0.0f, false, false, -1.44f, -0.293f)
        lineTo(23.0f, 28.0f)
        lineTo(23.0f, 12.0f)
        curveToRelative(0.0f, -2.213f, -1.787f, -4.0f, -4.0f, -4.0f)
        reflectiveCurveToRelative(-4.0f, 1.787f, -4.0f, 4.0f)
        verticalLineToRelative(28.64f)
        lineToRelative(-9.147f, -1.92f)
        curveToRelative(-0.213f, -0.027f, -0.4f, -0.08f, -0.64f, -0.08f)
        curveToRelative(-0.826f, 0.0f, -1.573f, 0.347f, -2.106f, 0.88f)
        lineTo(1.0f, 41.653f)
        lineToRelative(13.173f, 13.174f)
        arcTo(4.014f, 4.014f, 0.0f, false, false, 17.0f, 56.0f)
        horizontalLineToRelative(18.107f)
        curveToRelative(2.0f, 0.0f, 3.546f, -1.467f, 3.84f, -3.413f)
        lineToRelative(2.0f, -14.054f)
        curveToRelative(0.026f, -0.186f, 0.053f, -0.373f, 0.053f, -0.533f)
        curveToRelative(0.0f, -1.653f, -1.013f, -3.093f, -2.427f, -3.68f)
        close()
      }
    }.build(),
    null,
    modifier = Modifier.wrapContentWidth().offset(y = animateOffset.dp)
  )
}
