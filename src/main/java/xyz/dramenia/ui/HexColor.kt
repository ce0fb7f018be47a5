/*
 * Makes a hex ColorValue from an int color with its alpha replaced.
 */
package xyz.dramenia.ui

import androidx.core.graphics.ColorUtils

fun withAlpha(alpha: Int, color: IntValueSource): ColorValue {
    return ColorValue("#" + Integer.toHexString(ColorUtils.setAlphaComponent(color.intValue, alpha)))
}
