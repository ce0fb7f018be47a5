package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The message line of the screenshot message dialog, under its title.
 */
@Composable
fun ScreenshotMessagesDialogMessage(messageText: String) {
    val theme = LocalFeedbackStore.current
    FeedbackText(messageText, Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp), theme.smallTextSize, theme.textLight)
}
