/*
 * Applies one fixed set of options to a Coil image request: crossfade on, hardware bitmaps off,
 * and the product placeholder drawable shown both while loading and on error.
 */
package ru.telbevia.landing.view.product

import coil.request.ImageRequest
import ru.telbevia.landing.R

object ProductImageConfigurator : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
        configureImageRequest(builder)
    }

    private fun configureImageRequest(builder: ImageRequest.Builder) {
        builder.crossfade(true)
        builder.allowHardware(false)
        builder.placeholder(R.drawable.product_placeholder)
        builder.error(R.drawable.product_placeholder)
    }
}
