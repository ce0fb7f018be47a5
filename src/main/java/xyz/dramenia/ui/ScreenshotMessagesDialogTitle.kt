/*
 * Draws a dialog title in the theme's body size and white, padded 24 dp at start, top and end.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackScreenshotMessagesDialogTitle(text: String) {
    val theme = LocalFeedbackStore.current as ThemeSpec // Get feedback theme from local store
    FeedbackText(text, Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp), theme.bodyTextSize, theme.white)
}
