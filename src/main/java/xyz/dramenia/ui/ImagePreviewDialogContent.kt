package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/** Content of [ImagePreviewDialog]: shows the image preview; a tap closes the dialog. */
class ImagePreviewDialogContent(
    val holder: ImagePreviewDialog,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        ImagePreviewDialog(holder.url, holder::dismiss)
    }
}
