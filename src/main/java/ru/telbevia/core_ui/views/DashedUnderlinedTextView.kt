/*
 * A text view that paints a dashed line under every laid-out line of its text, underneath the
 * glyphs. Colour, stroke width and offset come from XML with defaults. The `underlineWidth` and
 * `underLineColor` properties change the shared paint and redraw. `onDraw` walks the text layout
 * line by line to find each underline's span.
 */
package ru.telbevia.core_ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.telbevia.core_ui.R

class DashedUnderlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * One rect is reused for every line's bounds, avoiding an allocation per line on each draw.
     */
    private lateinit var bounds: Rect
    private lateinit var underlinePaint: Paint
    private var underlineOffset: Int = 0
    var underlineWidth: Float = 0f
        set(value) {
            field = value
            // `initAttributes` assigns this property before the paint exists, hence the guard; the
            // paint then takes the width when it is built.
            if (::underlinePaint.isInitialized) underlinePaint.strokeWidth = value
            invalidate()
        }

    init {
        initAttributes(context, attrs, defStyleAttr)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val density = context.resources.displayMetrics.density
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DashedUnderlinedTextView,
            defStyleAttr,
            0,
        )

        val underlineColor = attributes.getColor(
            R.styleable.DashedUnderlinedTextView_underlineColor,
            ContextCompat.getColor(context, R.color.dashed_underline_color),
        )
        underlineWidth = attributes.getDimension(R.styleable.DashedUnderlinedTextView_underlineWidth, 2 * density)
        // Read as a plain integer of pixels rather than a dimension, default 2.
        underlineOffset = attributes.getInteger(R.styleable.DashedUnderlinedTextView_underlineOffset, 2)
        attributes.recycle()

        bounds = Rect()
        underlinePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = underlineColor
            strokeWidth = underlineWidth
            // The dash pattern is 5 px drawn, then a 5 px gap.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val lineCount = lineCount
        val layout = layout

        for (i in 0 until lineCount) {
            // `getLineBounds` returns line i's baseline y. The line is drawn at that baseline plus
            // the offset plus the stroke width.
            val baseline = getLineBounds(i, bounds) + underlineOffset
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)

            // The first character's advance stands in for the last character's width. With a 10 px
            // first glyph and the last glyph starting at x=20, the underline ends at 30.
            val avgCharWidth =
                layout.getPrimaryHorizontal(lineStart + 1) - layout.getPrimaryHorizontal(lineStart)
            val startX = layout.getPrimaryHorizontal(lineStart)
            val endX = layout.getPrimaryHorizontal(lineEnd - 1) + avgCharWidth

            canvas.drawLine(
                startX,
                baseline.toFloat() + underlineWidth,
                endX,
                baseline.toFloat() + underlineWidth,
                underlinePaint,
            )
        }

        // Drawing the underline before `super.onDraw` lets the text paint over it.
        super.onDraw(canvas)
    }

    var underLineColor: Int
        get() = underlinePaint.color
        set(mColor) {
            underlinePaint.color = mColor
            invalidate()
        }
}
