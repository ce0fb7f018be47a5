package xyz.dramenia.ui

import android.net.Uri

/**
 * Adds the one image picked from the gallery (the single-image picker) to the field.
 */
internal class PermissionResultCallback(
    private val field: ScreenshotField,
    private val host: ActivityHost
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            MultipleImagesPickedCallback(field, host)(listOf(uri))
        }
    }
}
