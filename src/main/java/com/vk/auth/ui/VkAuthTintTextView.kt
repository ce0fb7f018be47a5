/*
 * A text view that recolors its compound drawables from XML attributes once, at construction. The
 * init block reads per-side colors with fallbacks, moves left/right drawables into the relative
 * start/end slots, then tints all sides first and each single side after. Every tint helper reads
 * the current relative drawables, replaces one or more slots with a tinted copy and sets them all
 * back. Transparent means "no tint", so a fully transparent color is never applied.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.vk.auth.common.R
import com.vk.core.extensions.tintWithMode
import com.vk.superapp.utils.styledContext

class VkAuthTintTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VkAuthTextView(ctx.styledContext(), attrs, defStyleAttr) {

    @ColorInt
    private var allColor: Int
    @ColorInt
    private var startColor: Int
    @ColorInt
    private var topColor: Int
    @ColorInt
    private var endColor: Int
    @ColorInt
    private var bottomColor: Int
    /**
     * Used only when the tintMode attribute is missing or does not name a PorterDuff.Mode
     * constant.
     */
    private var tintMode = PorterDuff.Mode.SRC_ATOP

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.VkAuthTintTextView
        )
        try {
            allColor = array.getColor(R.styleable.VkAuthTintTextView_allColor, Color.TRANSPARENT)
            // Each side falls back through a chain: start is startColor, else leftColor, else
            // verticalColor, else transparent. For example, with verticalColor red and no
            // leftColor or startColor, startColor becomes red.
            val verticalColor = array.getColor(R.styleable.VkAuthTintTextView_verticalColor, Color.TRANSPARENT)
            // Start falls back to left, end falls back to right
            val leftColor = array.getColor(R.styleable.VkAuthTintTextView_leftColor, verticalColor)
            startColor = array.getColor(R.styleable.VkAuthTintTextView_startColor, leftColor)
            topColor = array.getColor(R.styleable.VkAuthTintTextView_topColor, verticalColor)
            val rightColor = array.getColor(R.styleable.VkAuthTintTextView_rightColor, verticalColor)
            endColor = array.getColor(R.styleable.VkAuthTintTextView_endColor, rightColor)
            bottomColor = array.getColor(R.styleable.VkAuthTintTextView_bottomColor, verticalColor)
            try {
                // A missing attribute makes !! throw, and an unknown name makes valueOf throw.
                // Both cases land in the catch and keep SRC_ATOP.
                tintMode = PorterDuff.Mode.valueOf(
                    array.getString(R.styleable.VkAuthTintTextView_tintMode)!!.uppercase()
                )
            } catch (ex: Exception) {
                tintMode = PorterDuff.Mode.SRC_ATOP
            }
        } finally {
            // This runs in finally, so the TypedArray is released even if a read throws.
            array.recycle()
        }
        // The merge happens before clearing, because clearing the absolute drawables first would
        // lose a drawableLeft or drawableRight.
        val d = resolveCompoundDrawables()
        setCompoundDrawables(null, null, null, null)// Clear absolute drawables before re-applying them as relative ones
        setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
        // The all-sides tint runs before the per-side tints, so a per-side color is applied last
        // to its slot.
        if (allColor != Color.TRANSPARENT) {
            tintAll(allColor)
        }
        if (startColor != Color.TRANSPARENT) {
            tintStart(startColor)
        }
        if (topColor != Color.TRANSPARENT) {
            tintTop(topColor)
        }
        if (endColor != Color.TRANSPARENT) {
            tintEnd(endColor)
        }
        if (bottomColor != Color.TRANSPARENT) {
            tintBottom(bottomColor)
        }
    }

    /**
     * A null slot stays null, so tinting an empty side is a no-op.
     */
    private fun tintDrawable(drawable: Drawable?, @ColorInt color: Int): Drawable? {
        return drawable?.tintWithMode(color, tintMode)
    }

    /**
     * Index 0 is the start slot. The other three slots are passed back unchanged so they are not
     * cleared.
     */
    private fun tintStart(@ColorInt color: Int) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            tintDrawable(d[0], color),
            d[1],
            d[2],
            d[3]
        )
    }

    /**
     * Slots 0 and 2 (start, end) are filled from the absolute left and right slots only when the
     * relative slot is empty. For example, a drawableLeft with no drawableStart ends up at start.
     * Top and bottom come from the relative array as is.
     */
    private fun resolveCompoundDrawables(): Array<Drawable?> {
        val native = compoundDrawables
        val relative = compoundDrawablesRelative
        if (relative[0] == null && native[0] != null) {
            relative[0] = native[0]
        }
        if (relative[2] == null && native[2] != null) {
            relative[2] = native[2]
        }
        return relative
    }

    private fun tintTop(@ColorInt color: Int) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            d[0],
            tintDrawable(d[1], color),
            d[2],
            d[3]
        )
    }

    private fun tintEnd(@ColorInt color: Int) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            d[0],
            d[1],
            tintDrawable(d[2], color),
            d[3]
        )
    }

    /**
     * Each of the four slots gets the same color and mode.
     */
    private fun tintAll(@ColorInt color: Int) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            tintDrawable(d[0], color),
            tintDrawable(d[1], color),
            tintDrawable(d[2], color),
            tintDrawable(d[3], color)
        )
    }

    private fun tintBottom(@ColorInt color: Int) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            d[0],
            d[1],
            d[2],
            tintDrawable(d[3], color)
        )
    }
}
