/*
 * Loads images by url as ImageBitmap and caches each one in memory for the lifetime of the
 * repository. On a cache miss, it adds an ImageBitmapRequest to the API client's request queue and
 * suspends until that request resumes the continuation.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ImageBitmapRepository(
    private val networkApi: FeedbackApiClient
) {
    private val bitmapCache: MutableMap<String, ImageBitmap> = mutableMapOf()

    suspend fun loadBitmap(url: String, debounce: Boolean): ImageBitmap {
        return if (bitmapCache.containsKey(url)) {
            if (debounce) {
                // With debounce set, a cached hit still waits 350 ms before returning.
                delay(350)
            }
            // If the entry is gone after the delay, a 1x1 bitmap is returned instead of null.
            bitmapCache[url] ?: ImageBitmap(1, 1)
        } else {
            val response = suspendCancellableCoroutine<Bitmap> { continuation ->
                networkApi.requestQueue.add(ImageBitmapRequest(url, continuation))
            }
            val bitmap = response.asImageBitmap()
            bitmapCache[url] = bitmap
            bitmap
        }
    }
}
