package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * Captures the region of the activity window that holds the target view.
 */
class WindowCapture(
    feedbackActivityHelper: ActivityHost
) : CaptureBase(feedbackActivityHelper) {

    /**
     * Returns a bitmap the size of the target view, or a placeholder if the pixel copy rejects its
     * arguments.
     */
    override fun captureBitmap(): Bitmap {
        val visibleFrame = Rect().also { rect ->
            targetView().getWindowVisibleDisplayFrame(rect)
        }
        
        // Create bitmap based on the view's actual content size
        val bitmap = Bitmap.createBitmap(targetView().width, targetView().height, Bitmap.Config.ARGB_8888)
        
        // Calculate the location of the target view in the window coordinates
        val location = IntArray(2)
        // The copy region is in window coordinates, so the offset comes from getLocationInWindow
        // rather than screen coordinates.
        targetView().getLocationInWindow(location)
        
        // Only IllegalArgumentException falls back to the placeholder; any other exception reaches
        // the caller.
        return try {
            // Capture the specific region containing the target view
            val window = feedbackActivityHelper.activity.window
            // For example, a 300x200 view at (40, 120) gives Rect(40, 120, 340, 320).
            val sourceRect = Rect(
                location[0],                           // left
                location[1],                           // top
                location[0] + targetView().width,    // right
                location[1] + targetView().height   // bottom
            )
            WindowPixelCopy().copy(window, sourceRect, bitmap)
            bitmap
        } catch (e: IllegalArgumentException) {
            // Capture failed; fall back to a placeholder image
            ImageBitmap.placeholder().asAndroidBitmap()
        }
    }
}
