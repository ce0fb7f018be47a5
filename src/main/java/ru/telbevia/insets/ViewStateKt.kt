/*
 * Reads a view's padding and margin edges into ViewDimensions; the public extensions delegate to
 * private readers, and margins fall back to the shared zero instance.
 */
@file:JvmName("ViewStateKt")

package ru.telbevia.insets

import android.view.View
import android.view.ViewGroup

fun View.getMarginDimensions(): ViewDimensions = readMargins()

fun View.getPaddingDimensions(): ViewDimensions = readPadding()

// Views without margin-capable layout params report zero margins
private fun View.readMargins(): ViewDimensions {
    return when (val layout = layoutParams) {
        is ViewGroup.MarginLayoutParams -> {
            ViewDimensions(layout.leftMargin, layout.topMargin, layout.rightMargin, layout.bottomMargin)
        }
        else -> ViewDimensions.zero
    }
}

private fun View.readPadding(): ViewDimensions {
    // Uses the absolute left and right paddings, not the layout-direction-relative start and end
    // values.
    return ViewDimensions(paddingLeft, paddingTop, paddingRight, paddingBottom)
}
