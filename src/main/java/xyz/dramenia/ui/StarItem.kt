/*
 * Draws one star of the rating row as a 40 dp vector image and reports its own index when tapped.
 * Its colour is read from drawnIndex on each composition, so a change to that state redraws every
 * star that reads it. The star never writes drawnIndex itself; the tap only hands the index to
 * onValueChange.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * One star of the stars rating: filled while its index is not past the drawn value, dim after it;
 * a tap chooses its index.
 */
@Composable
fun StarItem(modifier: Modifier, index: Int, drawnIndex: MutableIntState, onValueChange: (Int) -> Unit) {
    val theme = LocalFeedbackStore.current
    // The comparison is inclusive: with drawnIndex at 3, every star whose index is 3 or less takes
    // the accent colour and the later ones the dim colour.
    val color = if (index <= drawnIndex.intValue) theme.accentYellow else theme.textDim
    Image(
        imageVector = ImageVector.Builder(
            name = "star",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path is laid out in a 24-unit viewport and scaled to 40 dp, so one viewport unit
            // is 40/24, about 1.67 dp.
            path(fill = SolidColor(color.toColor())) {
                // Ten points alternate between inner corners and outer tips. The path starts at
                // the inner corner between the two lower tips, and close() returns to it.
                moveTo(12f, 17.27f)
                lineTo(18.18f, 21f)
                lineTo(16.54f, 13.97f)
                lineTo(22f, 9.24f)
                lineTo(14.81f, 8.63f)
                lineTo(12f, 2f)
                lineTo(9.19f, 8.63f)
                lineTo(2f, 9.24f)
                lineTo(7.46f, 13.97f)
                lineTo(5.82f, 21f)
                close()
            }
        }.build(),
        contentDescription = null,
        modifier = modifier
            .wrapContentSize()
            .size(40.dp)
            .noRippleClickable { onValueChange(index) }
    )
}
