/*
 * Wraps a Volley image download for a coroutine: the decoded RGB_565 bitmap resumes the
 * continuation, and any VolleyError resumes it with that exception.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageRequest
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Max width and height of 0 let Volley decode at full size; the success listener is null because
 * deliverResponse is overridden.
 */
class ImageBitmapRequest(
    url: String,
    cont: CancellableContinuation<Bitmap>
) : ImageRequest(url, null, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565, {
    resumeWithError(cont, it)
}) {

    companion object {
        private fun resumeWithError(container: CancellableContinuation<*>, e : VolleyError) {
            return container.resumeWithException(e)
        }
    }

    private val continuation = cont
    private val lock = Any()

    public override fun deliverResponse(response: Bitmap) {
        synchronized(lock) { continuation }.resume(response)
    }
}
