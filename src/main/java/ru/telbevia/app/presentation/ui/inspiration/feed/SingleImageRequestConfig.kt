/*
 * Coil request setup for a single image: it fades the image in, shows a shimmer placeholder while
 * loading and an error drawable on failure, and keeps hardware bitmaps off.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import coil.request.ImageRequest
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable

internal object SingleImageRequestConfig : (ImageRequest.Builder) -> Unit {

    override fun invoke(loadForDraw: ImageRequest.Builder) {
        loadForDraw.crossfade(true)
        loadForDraw.allowHardware(false)
        loadForDraw.error(R.drawable.error_img_loading)
        loadForDraw.placeholder(createShimmerDrawable())
    }
}
