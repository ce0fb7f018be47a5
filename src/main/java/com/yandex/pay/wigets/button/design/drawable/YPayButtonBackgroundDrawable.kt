/*
 * Builds the button background as a layer stack. The layers are picked once, at construction, from
 * three flags. After that, only setCornerRadius changes them, by rounding every gradient layer.
 */
package com.yandex.pay.wigets.button.design.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.yandex.pay.widgets.button.R
import com.yandex.pay.wigets.button.design.extension.loadDrawable

internal class YPayButtonBackgroundDrawable(
    splitOnly: Boolean,
    isDarkDrawable: Boolean,
    hasOutline: Boolean,
    context: Context,
) : LayerDrawable(arrayOf<Drawable>()) {

    init {
        // Branches are checked in order. splitOnly comes first, and in each group darkness wins
        // over outline, so hasOutline is ignored when isDarkDrawable is true. Example:
        // splitOnly=false, isDarkDrawable=false, hasOutline=true yields the single layer g.
        when {
            splitOnly && isDarkDrawable -> listOf(
                R.drawable.i,
                R.drawable.h,
                R.drawable.j
            )
            splitOnly && hasOutline -> listOf(R.drawable.l)
            splitOnly -> listOf(R.drawable.k)

            isDarkDrawable -> listOf(
                R.drawable.e,
                R.drawable.d,
                R.drawable.c
            )
            hasOutline -> listOf(R.drawable.g)
            else -> listOf(R.drawable.f)
        }.forEach {
            addLayer(context.loadDrawable(it))
        }
    }

    fun setCornerRadius(radius: Float) {
        // Mutating first makes the radius change apply to this drawable's own state, not to
        // constant state shared with other drawables loaded from the same resources.
        mutate()

        // Layers that are not GradientDrawable are left unchanged.
        repeat(numberOfLayers) {
            (getDrawable(it) as? GradientDrawable)?.cornerRadius = radius
        }
    }
}
