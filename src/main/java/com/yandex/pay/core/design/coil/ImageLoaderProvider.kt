/*
 * Lazily builds one shared Coil ImageLoader that can decode SVG and returns that same instance to
 * every caller. Double-checked locking ensures that concurrent first calls create it only once.
 */
package com.yandex.pay.core.design.coil

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder

internal object ImageLoaderProvider {
    @Volatile
    private var imageLoader: ImageLoader? = null

    private fun createImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
            }.build()
    }

    /**
     * The context from the first call builds the loader, and contexts passed on later calls are
     * ignored.
     */
    fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: synchronized(this) {
            imageLoader ?: createImageLoader(context).also {
                imageLoader = it
            }
        }
    }
}
