/*
 * Composable lambda that draws the screen of the wrapped screenshot dialog.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class ScreenshotTakeContent(
    private val dialog: ScreenshotTakeDialog,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = dialog.composeScreen()
}
