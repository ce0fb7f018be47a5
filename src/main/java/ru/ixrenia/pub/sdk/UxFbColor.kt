/*
 * Holds a color as an ARGB int that can also be read and written as a hex string, and is built
 * through fromHex, fromInt or an internal constructor that reads a styled attribute.
 */
package ru.ixrenia.pub.sdk

import android.content.res.TypedArray
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import xyz.dramenia.ui.toHexString

class UxFbColor private constructor() {
    @ColorInt var intValue: Int = 0
    var hexString: String
        get() = intValue.toHexString()
        set(value) {
            // A string that cannot be parsed is ignored, so intValue keeps its previous value;
            // fromHex with bad input therefore yields 0.
            try {
                intValue = Color.parseColor(value)
            } catch (e: Exception) {
            }
        }

    companion object {
        fun fromHex(hexString: String): UxFbColor {
            val clr = UxFbColor()
            clr.hexString = hexString
            return clr
        }

        fun fromInt(@ColorInt intValue: Int): UxFbColor {
            val clr = UxFbColor()
            clr.intValue = intValue
            return clr
        }
    }

    internal constructor(arrayStyle: TypedArray, @StyleableRes resId: Int, @ColorInt defaultColor: Int) : this() {
        // Uses defaultColor when the attribute at resId has no value.
        this.intValue = arrayStyle.getColor(resId, defaultColor)
    }
}
