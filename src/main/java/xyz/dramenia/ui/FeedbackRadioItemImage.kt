/*
 * Draws a 22dp radio indicator as two nested circles, where each padding shrinks the area the next
 * background fills.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackRadioItemImage(
    modifier: Modifier = Modifier,
    selected: Boolean
) {
    val theme = LocalFeedbackStore.current

    Box(
        modifier = modifier
            .size(22.dp)
            .then(if (selected) {
                // Selected case: a 4dp inset leaves a 14dp linkColor disc, and another 4dp inset
                // leaves a 6dp white centre, giving a 4dp ring.
                Modifier
                    .padding(4.dp)
                    .background(theme.linkColor.toColor(), CircleShape)
                    .padding(4.dp)
                    .background(theme.backgroundWhite.toColor(), CircleShape)
            } else {
                // Unselected case: a 14dp textSecondary disc with a 2dp inset leaves a 10dp white
                // centre, giving a thinner 2dp ring.
                Modifier
                    .padding(4.dp)
                    .background(theme.textSecondary.toColor(), CircleShape)
                    .padding(2.dp)
                    .background(theme.backgroundWhite.toColor(), CircleShape)
            })
    )
}
