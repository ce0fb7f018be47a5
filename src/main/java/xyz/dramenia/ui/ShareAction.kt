package xyz.dramenia.ui

/**
 * Shrinks the screenshot take dialog to its compact button, so the screen under it can be used
 * (touches outside the button reach the activity) until the screenshot is taken.
 */
internal class ShareAction(private val dialog: ScreenshotTakeDialog) : () -> Unit {
    override fun invoke() {
        dialog.processing.value = true
    }
}
