/*
 * Draws a 22 dp checkbox from theme colours. When checked, it is a linkColor rounded square with a
 * check shape filled in backgroundWhite. When unchecked, it is a textSecondary outline around a
 * backgroundWhite inner square, and the check shape's fill is Color.Unspecified.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackCheckItemImage(modifier: Modifier = Modifier, checked: Boolean) {
	val theme: ThemeSpec = LocalFeedbackStore.current
	val tintColor = if (checked) theme.backgroundWhite.toColor() else Color.Unspecified
	// The 4 dp padding leaves a 14 dp square for the background. In the unchecked case, the extra
	// 2 dp padding leaves a 10 dp inner fill.
	val sizedModifier = modifier.size(22.dp)
	val boxModifier = if (checked) {
		sizedModifier.padding(4.dp)
			.background(theme.linkColor.toColor(), RoundedCornerShape(4.dp))
	} else {
		sizedModifier.padding(4.dp)
			.background(theme.textSecondary.toColor(), RoundedCornerShape(4.dp))
			.padding(2.dp)
			// inner fill inside the outline
			.background(theme.backgroundWhite.toColor(), RoundedCornerShape(2.dp))
	}
	// ContentScale.Inside only shrinks. The 11 by 9 dp check fits the checked 14 dp area unscaled,
	// but it is scaled down to about 10 by 8.2 dp in the unchecked 10 dp area.
	Image(
		imageVector = ImageVector.Builder(
			name = "_03",
			defaultWidth = 11.dp,
			defaultHeight = 9.dp,
			viewportWidth = 11f,
			viewportHeight = 9f
		).apply {
			path(
				fill = SolidColor(tintColor),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4f,
				pathFillType = PathFillType.NonZero,
			) {
				// The outline runs from the inner corner to the left arm, the bottom tip at (3.5,
				// 9), the right tip, and back.
				moveTo(3.5f, 7.328f)
				lineTo(0.875f, 4.821f)
				lineTo(0.0f, 5.657f)
				lineTo(3.5f, 9.0f)
				lineTo(11.0f, 1.836f)
				lineTo(10.125f, 1.0f)
				lineTo(3.5f, 7.328f)
				close()
			}

		}.build(),
		contentDescription = null,
		contentScale = ContentScale.Inside,
		modifier = boxModifier,

		)

}
