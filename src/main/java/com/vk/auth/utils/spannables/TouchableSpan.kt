/*
 * A clickable text span that draws in pressed colours while its selected flag is set, which
 * LinkTouchMovementMethod toggles during touches.
 */
package com.vk.auth.utils.spannables

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

abstract class TouchableSpan(
    @ColorInt
    private val textColor: Int,
    @ColorInt
    private val pressedTextColor: Int,
    @ColorInt
    private val pressedBackgroundColor: Int,
    @ColorInt
    private val defaultBackgroundColor: Int = 0
) : ClickableSpan() {

    private var selected = false

    fun setSelected(isSelected: Boolean) {
        selected = isSelected
    }

    /**
     * This runs when the text is drawn, so a change to the flag shows on the next redraw. The
     * default background of 0 is a transparent colour int.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (selected) pressedTextColor else textColor
        ds.bgColor = if (selected) pressedBackgroundColor else defaultBackgroundColor
    }
}
