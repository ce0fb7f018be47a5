// Stand-in for com.vk.superapp.ui.shimmer.ShimmerFrameLayout of VK SuperApp Kit's UI, which no registry serves: a
// frame that shows a loading placeholder; here it is filled with its shimmer's base colour while started (no moving
// highlight) and clear when stopped.
package com.vk.superapp.ui.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var shimmer: Shimmer? = null

    fun setShimmer(shimmer: Shimmer): ShimmerFrameLayout = apply { this.shimmer = shimmer }

    fun startShimmer() {
        val shimmer = shimmer ?: return
        setBackgroundColor(shimmer.baseColor)
        alpha = shimmer.baseAlpha
    }

    fun stopShimmer() {
        setBackgroundColor(Color.TRANSPARENT)
    }
}
