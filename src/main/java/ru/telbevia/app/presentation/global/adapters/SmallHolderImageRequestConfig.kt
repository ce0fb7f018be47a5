/*
 * Applies shared Coil request settings for small product images: crossfade, one solid color for
 * both placeholder and error, and no hardware bitmaps.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import coil.request.ImageRequest

internal object SmallHolderImageRequestConfig : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.crossfade(true)
        builder.allowHardware(false)
        builder.error(ColorDrawable(-920327))
        builder.placeholder(ColorDrawable(-920327))
    }
}
