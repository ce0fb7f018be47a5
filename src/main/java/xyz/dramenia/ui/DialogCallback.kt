package xyz.dramenia.ui

/**
 * Receives the screenshot taken in [ScreenshotTakeDialog] and adds it to the field's images.
 */
class DialogCallback(private val field: ScreenshotField) : (ImageData) -> Unit {
    override fun invoke(imageData: ImageData) {
        field.selectedImages.add(imageData)
        field.filled = field.selectedImages.isNotEmpty()
    }
}
