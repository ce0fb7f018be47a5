// Stand-in for com.vk.superapp.ui.shimmer.Shimmer of VK SuperApp Kit's UI, which no registry serves: a loading
// shimmer's settings (tilt, base and highlight colours, base alpha), built and kept; here the shimmer is drawn as its
// base colour, with no moving highlight.
package com.vk.superapp.ui.shimmer

class Shimmer private constructor(val baseColor: Int, val baseAlpha: Float) {

    class ColorHighlightBuilder {
        private var baseColor = 0
        private var baseAlpha = 1f

        fun setTilt(tilt: Float): ColorHighlightBuilder = this

        fun setBaseColor(color: Int): ColorHighlightBuilder = apply { baseColor = color }

        fun setHighlightColor(color: Int): ColorHighlightBuilder = this

        fun setBaseAlpha(alpha: Float): ColorHighlightBuilder = apply { baseAlpha = alpha }

        fun build(): Shimmer = Shimmer(baseColor, baseAlpha)
    }
}
