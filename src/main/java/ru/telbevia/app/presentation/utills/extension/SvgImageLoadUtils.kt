/*
 * Loads an image from a string source into an image view through Coil's app-wide loader with a
 * crossfade. It switches to an SVG decoder when the string contains .svg in any letter case.
 */
package ru.telbevia.app.presentation.utills.extension

import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.Options

fun AppCompatImageView.loadSvgImage(image: String) {
    // This is a substring test, so .svg anywhere in the string, such as in a query, selects the
    // SVG decoder.
    val isSvg = image.contains(".svg", ignoreCase = true)
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(image)
            .target(this)
            .apply {
                if (isSvg) {
                    decoderFactory(::createSvgDecoder)
                }
            }
            .crossfade(true)
            .build()
    )
}

/**
 * Adapts Coil's decoder factory shape to SvgDecoder, passing on the fetched source and the
 * options.
 */
private fun createSvgDecoder(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder =
    SvgDecoder(result.source, options)
