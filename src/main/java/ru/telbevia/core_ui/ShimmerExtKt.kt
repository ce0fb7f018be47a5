/*
 * Builds a ShimmerDrawable whose alpha-highlight shimmer is fully opaque at its base and 0.9 at
 * the highlight, runs 1800 ms per pass and starts by itself.
 */
package ru.telbevia.core_ui

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

fun createShimmerDrawable() = ShimmerDrawable().apply {
    val shimmer = Shimmer.AlphaHighlightBuilder()
        .setDuration(1800)
        .setBaseAlpha(1f)
        .setHighlightAlpha(0.9f)
        .setDirection(3)
        .setAutoStart(true)
        .build()
    setShimmer(shimmer)
}
