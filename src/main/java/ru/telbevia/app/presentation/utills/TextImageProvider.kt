package ru.telbevia.app.presentation.utills

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.yandex.runtime.image.ImageProvider

/**
 * Map icon with the text drawn in a white circle, for example the number of placemarks in a
 * cluster. The circle grows with the text; sizes scale with screen density.
 */
class TextImageProvider(
    context: Context?,
    private val text: String,
) : ImageProvider() {

    private val density: Float = context?.resources?.displayMetrics?.density ?: 1f

    override fun getId(): String = "text_$text"

    override fun getImage(): Bitmap {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = TEXT_SIZE * density
            textAlign = Paint.Align.CENTER
        }
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // The circle holds the text's longer side plus a margin on each side.
        val radius = maxOf(bounds.width(), bounds.height()) / 2f + MARGIN * density
        val size = (radius * 2).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH * density
        }
        canvas.drawCircle(radius, radius, radius, fillPaint)
        canvas.drawCircle(radius, radius, radius - strokePaint.strokeWidth / 2, strokePaint)
        canvas.drawText(text, radius, radius - bounds.exactCenterY(), textPaint)
        return bitmap
    }

    private companion object {
        const val TEXT_SIZE = 14f
        const val MARGIN = 8f
        const val STROKE_WIDTH = 1f
    }
}
