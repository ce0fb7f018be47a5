/*
 * Loads any data into an ImageView through the shared loader and lets callers adjust the request.
 * The error variant adds a drawable that is shown when loading fails.
 */
package com.yandex.pay.core.design.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import kotlinx.coroutines.Job

fun ImageView.loadImageWithError(
    data: Any?,
    @DrawableRes onError: Int
) = loadImageWith(data) { error(onError) }

fun ImageView.loadImageWith(
    data: Any?,
    builder: (ImageRequest.Builder).() -> Unit
): Job {
    val imageLoader = ImageLoaderProvider.getImageLoader(context)

    val request = ImageRequest.Builder(context)
        .data(data)
        .target(this)
        .apply(builder)
        .build()

    // Returns the job of the enqueued request so callers can cancel it or wait for it.
    return imageLoader.enqueue(request).job
}
