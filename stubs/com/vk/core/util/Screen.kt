// Stand-in for com.vk.core.util.Screen of the VK core libraries, which no registry serves: the
// screen's size in pixels, dp and sp to pixels. Only the members the carried code calls.
package com.vk.core.util

import android.content.res.Resources

object Screen {
    @JvmStatic
    fun dp(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun dp(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)

    @JvmStatic
    fun spToPx(sp: Float): Int = Math.round(sp * Resources.getSystem().displayMetrics.scaledDensity)

    @JvmStatic
    fun toPx(dp: Int): Int = dp(dp)

    @JvmStatic
    fun toPxF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
