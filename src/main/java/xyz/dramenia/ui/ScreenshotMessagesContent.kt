/*
 * Composable wrapper that renders the held dialog's screenshot messages each time it is invoked.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

class ScreenshotMessagesContent(
    private val dialog: CancellableTask
) {
    @Composable
    operator fun invoke() {
        dialog.ScreenshotMessages()
    }
}
