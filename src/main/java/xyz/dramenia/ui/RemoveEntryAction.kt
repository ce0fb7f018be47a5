package xyz.dramenia.ui

internal class RemoveEntryAction(
    private val owner: ScreenshotField,
    private val entry: ImageData
) : () -> Unit {
    /**
     * Updates whether the field counts as filled after the removal.
     */
    override fun invoke() {
        owner.selectedImages.remove(entry)
        owner.filled = owner.selectedImages.isNotEmpty()
    }
}
