package xyz.dramenia.ui

/**
 * Runs after the images kept across a dialog rotation are put back into the field's list.
 */
internal class ScreenshotRestoreCallback(private val field: ScreenshotField) : (List<Any?>) -> Unit {
    override fun invoke(restored: List<Any?>) {
        field.filled = restored.isNotEmpty()
    }
}
