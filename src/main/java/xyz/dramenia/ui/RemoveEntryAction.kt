package xyz.dramenia.ui

internal class RemoveEntryAction(
    private val owner: ScreenshotField,
    private val entry: ScreenshotData
) : () -> Unit {
    /**
     * Updates the theme's image list before notifying listeners of the removal.
     */
    override fun invoke() {
        owner.selectedImages.remove(entry)
        owner.theme.setImages(owner.selectedImages)
        owner.changeListener.onFieldChanged(owner)
    }
}
