/*
 * Draws a filled shape with a stroke on top as two layers of one LayerDrawable. Both layers share
 * the stroke width and corner radius so the outlines line up. The fill layer carries a transparent
 * stroke and the stroke layer a transparent fill.
 */
package com.vk.superapp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

internal class InnerStrokeDrawable(
    @ColorInt fillColor: Int,
    strokeWidth: Int,
    context: Context,
    @ColorInt strokeColor: Int,
    cornerRadius: Float,
) : LayerDrawable(arrayOf(ShapeDrawable(), ShapeDrawable())) {

    /**
     * The two placeholder ShapeDrawables passed to the superclass get ids and are then replaced by
     * id, so index 0 is the fill and index 1 the stroke.
     */
    init {
        val fillDrawable = GradientDrawable().apply {
            setColor(fillColor)
            setStroke(strokeWidth, Color.TRANSPARENT)
            setCornerRadius(cornerRadius)
        }
        val strokeDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(strokeWidth, strokeColor)
            setCornerRadius(cornerRadius)
        }
        this.setId(0, FILL_LAYER_ID)
        this.setId(1, STROKE_LAYER_ID)
        setDrawableByLayerId(FILL_LAYER_ID, fillDrawable)
        setDrawableByLayerId(STROKE_LAYER_ID, strokeDrawable)
    }

    /**
     * Ids are generated once per process and shared by every instance; generateViewId gives each
     * layer a distinct id.
     */
    private companion object {
        val FILL_LAYER_ID: Int = ViewCompat.generateViewId()
        val STROKE_LAYER_ID: Int = ViewCompat.generateViewId()
    }
}
