/*
 * Wraps caller content in a shadowed, rounded card filled with the theme's textDark colour,
 * stacking children from the top-left.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackScreenshotMessagesDialogBox(
    content: @Composable ColumnScope.() -> Unit
) {
    val feedbackTheme = LocalFeedbackStore.current
    // Modifier order sets the size: the 4dp outer padding leaves room for the shadow, and the 2dp
    // inner padding insets the fill from the shadow outline, so the card measures 300 + 2×2 + 2×4
    // = 312dp wide.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .shadow(2.dp, RoundedCornerShape(feedbackTheme.spacing.toDp))
            .padding(2.dp)
            .width(300.dp)
            .background(
                color = feedbackTheme.textDark.toColor(),
                shape = RoundedCornerShape(feedbackTheme.spacing.toDp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
