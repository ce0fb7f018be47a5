/*
 * Fills its bounds with one colour, rounded when a corner radius is set. The colour's own alpha is
 * multiplied by the drawable alpha, and the paint colour is rebuilt lazily in draw whenever the
 * dirty flag is set.
 */
package com.vk.superapp.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal open class RoundedColorDrawable() : Drawable() {
    private val paint = Paint()
    private var alpha = 0
    private var fillColor = 0
    private var cornerRadius = 0f
    private var dirty = true
    private val rect = RectF()

    constructor(color: Int, cornerRadius: Int) : this() {
        setFillColor(color)
        setCornerRadius(cornerRadius)
    }

    /**
     * The init block runs before the secondary constructor body, so these defaults are then
     * overwritten by the constructor's arguments.
     */
    init {
        paint.isAntiAlias = true
        paint.isDither = true
        setFillColor(Color.BLACK)
        setAlpha(255)
        setCornerRadius(0)
    }

    fun setFillColor(color: Int) {
        fillColor = color
        dirty = true
        invalidateSelf()
    }

    /**
     * Dirty is not set because the radius is read directly in draw, not baked into the paint.
     */
    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius.toFloat()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        // Empty or inverted bounds draw nothing.
        if (rect.right <= rect.left || rect.bottom <= rect.top) return
        if (dirty) {
            val fillAlpha = Color.alpha(fillColor).toFloat()
            // A fill alpha of 128 with a drawable alpha of 127 gives 128 × 0.498 = 63.75,
            // truncated to 63.
            val alphaScaled = fillAlpha * (alpha / 255f)
            val newColor = Color.argb(
                alphaScaled.toInt(),
                Color.red(fillColor),
                Color.green(fillColor),
                Color.blue(fillColor)
            )
            paint.color = newColor
            dirty = false
        }
        // Only an exact zero radius takes the plain-rectangle path.
        if (cornerRadius == 0f) {
            canvas.drawRect(rect, paint)
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        dirty = true
        invalidateSelf()
    }

    /**
     * The filter goes straight onto the paint, so no colour rebuild is needed.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
