package xyz.dramenia.ui

import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Adds the images picked from the gallery to the field, each read from its uri and scaled by
 * [ImageData.ImageDataFactory.fromAttach].
 */
internal class MultipleImagesPickedCallback(
    private val field: ScreenshotField,
    private val host: ActivityHost
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        uris.forEach { uri ->
            val bitmap = host.activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                field.selectedImages.add(ImageData.fromAttach(bitmap))
            }
        }
        field.filled = field.selectedImages.isNotEmpty()
    }
}
