package ru.telbevia.core_ui

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

/**
 * Each call builds a new drawable, so views never share one.
 */
fun createShimmerDrawable() = ShimmerDrawable().apply {
    val shimmer = Shimmer.AlphaHighlightBuilder()
        .j(1800)
        .f(1f)
        .n(0.9f)
        .h(3)
        .e(true)
        .a()
    d(shimmer)
}
