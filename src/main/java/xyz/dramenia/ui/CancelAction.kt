/*
 * Function object that cancels the given ScreenshotTakeDialog when invoked.
 */
package xyz.dramenia.ui

internal class CancelAction(val target: ScreenshotTakeDialog) : () -> Unit {
    override fun invoke() {
        target.cancel()
    }
}
