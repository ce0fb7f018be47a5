/*
 * Stores a size in whole dp and converts it to and from pixels using the system display density,
 * not a context's density.
 */
package ru.ixrenia.pub.sdk

import android.content.res.Resources
import android.content.res.TypedArray
import androidx.annotation.StyleableRes

class UxFbDimen private constructor() {
    var dpValue: Int = 0
    var pxValue: Float
        get() = dpValue * Resources.getSystem().displayMetrics.density
        set(value) { dpValue = (value / Resources.getSystem().displayMetrics.density).toInt() }

    companion object {
        fun fromDp(dpValue: Int): UxFbDimen {
            val dim = UxFbDimen()
            dim.dpValue = dpValue
            return dim
        }

        fun fromPx(pxValue: Float): UxFbDimen {
            val dim = UxFbDimen()
            dim.pxValue = pxValue
            return dim
        }
    }

    /**
     * getDimension returns pixels, so the value goes through the pxValue setter and is truncated
     * to dp.
     */
    internal constructor(arrayStyle: TypedArray, @StyleableRes resId: Int, defaultPx: Float) : this() {
        this.pxValue = arrayStyle.getDimension(resId, defaultPx)
    }
}
