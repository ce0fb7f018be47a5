/*
 * Renders a tappable row with an icon and caption that takes an equal share of its Column's height
 * and calls actionClick on tap. Nothing is drawn while LocalScaleState.current.screenshotCaptions
 * is null. Sizes and colors come from LocalFeedbackStore.current, and the ScrollDirection argument
 * picks which corners are rounded.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Must be called inside a Column, because weight(1f) splits the Column's spare height among
 * weighted children; two of these buttons in one Column each get half.
 */
@Composable
public fun ColumnScope.FeedbackScreenshotButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    type: ScrollDirection,
    buttonCaption: String,
    actionClick: () -> Unit,
) {
    // Only drawn once a theme is available
    LocalScaleState.current.screenshotCaptions?.let { themeData ->
        val themeColor = LocalFeedbackStore.current
        // Modifier order matters: clip comes before clickable, so the custom indication is cut to
        // the rounded shape, and the 1dp horizontal padding comes before clickable, so that strip
        // is not clickable.
        Box(
            modifier = modifier
                .weight(1f)
                .clip(when (type) {
                    // UP rounds only the top corners, using dividerSpacing converted with toDp as
                    // the radius.
                    ScrollDirection.UP -> RoundedCornerShape(topStart = themeColor.dividerSpacing.toDp, topEnd = themeColor.dividerSpacing.toDp)
                    // DOWN rounds only the bottom corners, with the same radius as UP.
                    ScrollDirection.DOWN -> RoundedCornerShape(bottomEnd = themeColor.dividerSpacing.toDp, bottomStart = themeColor.dividerSpacing.toDp)
                    // NONE keeps all four corners square.
                    ScrollDirection.NONE -> RoundedCornerShape(0.dp)
                })
                .padding(horizontal = 1.dp)
                .fillMaxSize()
                .clickable(indication = remember { CustomColorIndication(themeColor.surfaceBlue.toColor()) },
                    interactionSource = remember { MutableInteractionSource() }, onClick = { actionClick() }),
            contentAlignment = Alignment.CenterStart
        ) {
            // The 14dp horizontal padding insets the icon from the left edge, where CenterStart
            // alignment places the row.
            Row(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .zIndex(77f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription means accessibility services skip the icon, so only
                // the caption is announced.
                Image(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .width(34.dp),
                )
                // The 10dp start padding separates the caption from the 34dp-wide icon.
                ButtonLabel(
                    buttonCaption,
                    Modifier.padding(start = 10.dp),
                    themeColor.smallTextSize,
                    themeColor.white
                )
            }
        }
    }
}
