package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * The campaign dialog's body: sets the dialog window's background from LocalStyleHolder, then draws
 * the content.
 */
@Composable
internal fun CoreDialogContent(content: @Composable () -> Unit) {
    FeedbackDialogBackground()
    content()
}
