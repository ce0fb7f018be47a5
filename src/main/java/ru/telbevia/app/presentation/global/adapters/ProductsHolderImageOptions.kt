/*
 * Configures a Coil request for product holder images with a crossfade, software bitmaps, and one
 * flat colour as placeholder and fallback.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import coil.request.ImageRequest

internal object ProductsHolderImageOptions : (ImageRequest.Builder) -> Unit {
    override fun invoke(loadForDraw: ImageRequest.Builder) {
        with(loadForDraw) {
            crossfade(true)
            allowHardware(false)
            placeholder(ColorDrawable(0xfff1f4f9.toInt()))
            fallback(ColorDrawable(0xfff1f4f9.toInt()))
        }
    }

}
