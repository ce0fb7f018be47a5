/*
 * Holds a picked or captured bitmap together with its WEBP-encoded bytes and the mode it came
 * from. Both factory methods run the same steps and differ only in the AttachMode they record.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

data class ImageData(
    val from: AttachMode,
    val preview: Bitmap,
    val image: ByteArray
) {
    companion object ImageDataFactory {
        fun fromAttach(bitmap: Bitmap): ImageData {
            val source = AttachMode.ATTACH
            val out = ByteArrayOutputStream()
            val maxSize = Math.max(bitmap.width, bitmap.height)
            // The scale factor caps the longer side at 1024 px, so a 4000x3000 bitmap gives
            // 3.90625 and becomes 1024x768. At 1024 px or below the ratio is at most 1 and the
            // bitmap is kept as is.
            val ratio = maxSize / 1024.0f
            val resizedBitmap = if (ratio > 1) {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / ratio).toInt(),
                    (bitmap.height / ratio).toInt(),
                    true
                )
            } else {
                bitmap
            }
            @Suppress("DEPRECATION")
            resizedBitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
            val image = out.toByteArray()
            // preview keeps the original unscaled bitmap, and only the encoded bytes are
            // downscaled.
            return ImageData(source, bitmap, image)
        }

        fun fromTake(bitmap: Bitmap): ImageData {
            val source = AttachMode.TAKE
            val out = ByteArrayOutputStream()
            val maxSize = Math.max(bitmap.width, bitmap.height)
            val ratio = maxSize / 1024.0f
            val resizedBitmap = if (ratio > 1) {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / ratio).toInt(),
                    (bitmap.height / ratio).toInt(),
                    true
                )
            } else {
                bitmap
            }
            @Suppress("DEPRECATION")
            resizedBitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
            val image = out.toByteArray()
            return ImageData(source, bitmap, image)
        }
    }
}
