/*
 * Builds ripple backgrounds and tinted drawables for superapp views. createRipple picks one
 * content drawable from its arguments and wraps it in a RippleDrawable. Unless the ripple is
 * unbounded, the mask is a rounded rectangle. The pressed and stroke colours default to theme
 * attributes resolved from the given context.
 */
package com.vk.superapp.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.vk.core.extensions.tint
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.ui.R

internal object DrawableHelper {

    /**
     * Content is chosen in priority order: bitmap, then stroke, then fillCornerRadius, then a
     * plain rectangle, so a bitmap ignores the stroke arguments. The mask uses cornerRadius
     * truncated to Int (8.7 becomes 8), not fillCornerRadius.
     */
    fun createRipple(
        context: Context,
        @ColorInt fillColor: Int = Color.WHITE,
        @ColorInt pressedColor: Int = VkThemeHelperBase.resolveColor(
            context = context,
            themeAttr = R.attr.ripple_color,
        ),
        isUnbounded: Boolean = false,
        strokeWidth: Int = 0,
        @ColorInt strokeColor: Int = VkThemeHelperBase.resolveColor(
            context = context,
            themeAttr = R.attr.stroke_color,
        ),
        cornerRadius: Float = 0f,
        bitmap: Bitmap? = null,
        fillCornerRadius: Float = 0f,
    ): RippleDrawable {
        // A bitmap is rounded only when cornerRadius is positive; otherwise it keeps square
        // corners.
        val resultDrawable = if (bitmap != null) {
            RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
                if (cornerRadius > 0f) {
                    setCornerRadius(cornerRadius)
                }
            }
        } else if (strokeWidth > 0) {
            InnerStrokeDrawable(
                fillColor = fillColor,
                strokeWidth = strokeWidth,
                context = context,
                strokeColor = strokeColor,
                cornerRadius = cornerRadius,
            )
        } else if (fillCornerRadius > 0f) {
            RoundedColorDrawable(fillColor, fillCornerRadius.toInt())
        } else {
            ShapeDrawable(RectShape()).apply {
                paint.color = fillColor
            }
        }
        // A null mask leaves the ripple unclipped by the content bounds, which is what
        // RippleDrawable does for unbounded ripples.
        val mask = if (isUnbounded) {
            null
        } else {
            getMaskDrawable(cornerRadius.toInt())
        }
        return RippleDrawable(ColorStateList.valueOf(pressedColor), resultDrawable, mask)
    }

    // Маска ограничивает область ripple скруглённым прямоугольником
    private fun getMaskDrawable(radius: Int): Drawable = object : Drawable() {
        // Only the mask's covered area matters, so an opaque black anti-aliased fill marks where
        // the ripple may draw.
        private val paint = Paint().apply {
            isAntiAlias = true
            color = Color.BLACK
        }
        private val rect = RectF()

        override fun draw(canvas: Canvas) {
            rect.set(bounds)
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        }

        // Alpha and colour filter are ignored, so the mask always covers the same rounded area.
        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    /**
     * The drawable lookup is forced non-null with !!, so a missing resource throws a
     * NullPointerException instead of returning null.
     */
    fun getTintedDrawable(
        context: Context,
        @DrawableRes drawableRes: Int,
        @ColorRes colorRes: Int,
    ): Drawable =
        AppCompatResources.getDrawable(context, drawableRes)!!.tint(
            tintColor = ContextCompat.getColor(context, colorRes),
        )
}
