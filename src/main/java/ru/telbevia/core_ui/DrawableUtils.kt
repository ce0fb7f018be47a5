/*
 * Draws circles into square bitmaps of a given pixel size and wraps them as BitmapDrawable: a
 * plain oval, a filled circle under a stroke border, or equal colored pie wedges under a border.
 * Color helpers add a WCAG-style luminance and contrast ratio for the low-contrast check, an
 * RGB-only black test and a hex parser that falls back to a default.
 */
package ru.telbevia.core_ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.Log
import androidx.annotation.ColorInt
import androidx.core.graphics.blue
import androidx.core.graphics.createBitmap
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.core.graphics.toColorInt
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object DrawableUtils {

    /**
     * Fallback used by parseColorOrDefault when the caller passes no default of its own.
     */
    private val defaultColor: Int = "#FFF1F4F9".toColorInt()

    /**
     * Adds 0.05 to both luminances and divides the larger by the smaller, so argument order
     * doesn't matter and the result runs from 1 (equal luminance) to 21 (white against black: 1.05
     * / 0.05).
     */
    private fun contrastRatio(foreground: Int, background: Int): Double {
        val l1 = relativeLuminance(foreground) + 0.05
        val l2 = relativeLuminance(background) + 0.05
        return max(l1, l2) / min(l1, l2)
    }

    /**
     * Alpha is ignored; each channel is scaled to 0..1, linearized by the sRGB curve, then
     * weighted, so white gives 1.0 and black 0.0.
     */
    private fun relativeLuminance(rgbColor: Int): Double {
        val r = rgbColor.red / 255.0
        val g = rgbColor.green / 255.0
        val b = rgbColor.blue / 255.0

        val rl = if (r <= 0.03928) r / 12.92 else ((r + 0.055) / 1.055).pow(2.4)
        val gl = if (g <= 0.03928) g / 12.92 else ((g + 0.055) / 1.055).pow(2.4)
        val bl = if (b <= 0.03928) b / 12.92 else ((b + 0.055) / 1.055).pow(2.4)

        return 0.2126 * rl + 0.7152 * gl + 0.0722 * bl
    }

    fun createCircleDrawable(
        context: Context,
        color: Int,
        size: Int
    ): BitmapDrawable {
        val circle = ShapeDrawable(OvalShape())
        circle.paint.color = color

        circle.setBounds(0, 0, size, size)

        val bitmap = createBitmap(size, size)
        val canvas = Canvas(bitmap)

        circle.draw(canvas)

        return BitmapDrawable(context.resources, bitmap)
    }

    fun createBorderedCircleDrawable(
        context: Context,
        circleColor: Int,
        borderColor: Int,
        size: Int,
        borderWidth: Int
    ): BitmapDrawable {
        val bitmap = createBitmap(size, size)

        val canvas = Canvas(bitmap)

        val fillPaint = Paint().apply {
            color = circleColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val strokePaint = Paint().apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            isAntiAlias = true
        }

        val centerX = size / 2f
        val centerY = size / 2f
        // Inset by half the border because a stroke straddles its path; with size 40 and border 4
        // the radius is 18 and the stroke covers 16..20 from the center, ending exactly at the
        // bitmap edge.
        val radius = (size / 2f) - (borderWidth / 2f)

        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)

        return BitmapDrawable(context.resources, bitmap)
    }

    fun createSegmentedCircleDrawable(
        context: Context,
        fillColors: List<Number>,
        borderColor: Int,
        size: Int,
        borderWidth: Int
    ): BitmapDrawable {
        val bitmap = createBitmap(size, size)

        val canvas = Canvas(bitmap)

        val rectF = RectF(0f, 0f, size.toFloat(), size.toFloat())

        val fillPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Each color gets an equal share, e.g. three colors give 120° wedges; an empty list draws
        // no wedges and leaves only the border.
        val sweepAngle = 360f / (if (fillColors.isEmpty()) 1 else fillColors.size)

        // Android arc angles start at 3 o'clock and grow clockwise, so 270 puts the first wedge at
        // 12 o'clock.
        var startAngle = 270f
        // Number.toInt keeps the low 32 bits of a Long, so ARGB values held as Long map to the
        // same color int.
        fillColors.forEach { segment ->
            val color = segment.toInt()

            fillPaint.color = color
            // useCenter = true closes each arc to the center as a pie slice; the full-size rect
            // lets the fill reach the bitmap edge beneath the border.
            canvas.drawArc(rectF, startAngle, sweepAngle, true, fillPaint)

            startAngle += sweepAngle
        }

        val strokePaint = Paint().apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            isAntiAlias = true
        }

        val radius = (size / 2f) - (borderWidth / 2f)
        canvas.drawCircle(size / 2f, size / 2f, radius, strokePaint)

        return BitmapDrawable(context.resources, bitmap)
    }

    fun isBlack(@ColorInt color: Int): Boolean {
        val red = color.red / 255.0
        val green = color.green / 255.0
        val blue = color.blue / 255.0

        return red == 0.0 && green == 0.0 && blue == 0.0
    }

    fun isLowContrast(
        @ColorInt componentColor: Int,
        @ColorInt background: Int
    ): Boolean {
        val ratio = contrastRatio(componentColor, background)

        // Below 1.05 the two luminances are almost equal; identical colors give exactly 1.0 and
        // return true.
        return ratio < 1.05
    }

    fun parseColorOrDefault(hexColor: String?, @ColorInt default: Int = defaultColor): Int {
        if (hexColor.isNullOrBlank()) return default

        val normalized = if (hexColor.startsWith("#")) hexColor else "#$hexColor"

        return try {
            // A malformed string makes toColorInt throw IllegalArgumentException, which is logged
            // and answered with the default.
            normalized.toColorInt()
        } catch (e: IllegalArgumentException) {
            Log.e("DrawableUtils", "Error parsing color string: $hexColor", e)

            default
        }
    }
}
