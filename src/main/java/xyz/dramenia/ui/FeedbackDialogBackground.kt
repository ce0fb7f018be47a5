/*
 * Sets the dialog window's background to the style holder's current bitmap, or to transparent for
 * the 1x1 marker. Nothing happens when the dialog has no window.
 */
package xyz.dramenia.ui

import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

@Composable
internal fun FeedbackDialogBackground() {
    // The cast throws if the holder's state contains anything other than an ImageBitmap.
    val imageBitmap = LocalStyleHolder.current.state.value as ImageBitmap
    val dialog = LocalDialog.current
    dialog.window?.let { window ->
        // A 1x1 bitmap means no background image is set
        if (imageBitmap.height == 1 && imageBitmap.width == 1) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        } else {
            window.setBackgroundDrawable(
                BitmapDrawable(dialog.context.resources, imageBitmap.asAndroidBitmap())
            )
        }
    }
}
