/*
 * Turns a drawable resource into a square ARGB_8888 bitmap, optionally tinted with one color. The
 * drawable is tinted with SRC_IN and drawn stretched over the whole bitmap. Its previous bounds
 * are then put back, so other users of the same drawable see no change.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.vk.core.extensions.getDrawableCompat
import com.vk.core.util.Screen

object BitmapUtils {

    fun createIconBitmap(context: Context, @DrawableRes drawableId: Int, @ColorInt color: Int): Bitmap? {
        val iconDrawable = context.getDrawableCompat(drawableId)
        return if (iconDrawable != null) {
            // Color.TRANSPARENT means no tint, and the drawable keeps its own colors.
            if (color != Color.TRANSPARENT) {
                val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                // mutate gives this drawable its own state, so the filter does not tint other
                // drawables loaded from the same resource.
                iconDrawable.mutate()
                iconDrawable.colorFilter = colorFilter
            }
            // A drawable with no intrinsic size, such as a plain color, yields null, just like a
            // missing resource.
            if ((iconDrawable.intrinsicHeight > 0) && (iconDrawable.intrinsicWidth > 0)) {
                val size = Screen.dp(24)
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val oldBounds = iconDrawable.copyBounds()
                try {
                    iconDrawable.bounds = Rect(0, 0, canvas.width, canvas.height)
                    iconDrawable.draw(canvas)
                } finally {
                    iconDrawable.bounds = oldBounds
                }
                bitmap
            } else null
        } else null
    }

}
