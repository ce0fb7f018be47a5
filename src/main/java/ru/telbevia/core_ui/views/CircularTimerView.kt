/*
 * Draws a countdown ring: a faint full circle as the track, a round-capped arc for the share of
 * time left, and the remaining whole seconds as centred text. The total comes from the
 * `totalSeconds` XML attribute (default 10) or the public property. Callers push progress through
 * `setRemainingSeconds`, and both paths clamp, refresh the text and redraw. `onSizeChanged` caches
 * the centre, radius, arc rectangle and text baseline that `onDraw` reads, so drawing relies on a
 * size pass having run first.
 */
package ru.telbevia.core_ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.telbevia.core_ui.R
import kotlin.math.ceil
import kotlin.math.min

class CircularTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.circular_timer_color)
        // Alpha 40 out of 255 keeps the full track ring faint behind the opaque progress arc.
        alpha = 40
        style = Paint.Style.STROKE
        strokeWidth = 10f
    }

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.circular_timer_color)
        style = Paint.Style.STROKE
        strokeWidth = 10f
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.circular_timer_color)
        textSize = resources.getDimension(R.dimen.hoff_text_size)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.SANS_SERIF
    }

    /**
     * Устанавливает общее время таймера
     */
    var totalSeconds: Float = 10f
        set(seconds) {
            // The floor of 1 keeps the division in `onDraw` away from zero. Remaining time is then
            // re-clamped, so lowering the total from 10 to 5 while 8 seconds remain leaves 5.
            field = seconds.coerceAtLeast(1f)
            remainingSeconds = remainingSeconds.coerceIn(0f, field)
            updateText()
            invalidate()
        }
    /**
     * Starts from the default of 10. The `init` block resets it to the full total after the
     * attribute has been read.
     */
    private var remainingSeconds: Float = totalSeconds
    /**
     * Both the number and its text start at 0, so `updateText` rebuilds the string only when the
     * shown whole second changes, not on every fractional update.
     */
    private var displaySeconds: Int = 0
    private var displayText: String = "0"
    private val arcRect: RectF = RectF()
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f
    private var textY: Float = 0f

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.CircularTimerView,
                0,
                0,
            )
            totalSeconds = typedArray.getInteger(
                R.styleable.CircularTimerView_totalSeconds,
                10,
            ).coerceAtLeast(1).toFloat()
            typedArray.recycle()
        }
        remainingSeconds = totalSeconds
        updateText()
    }

    private fun updateText() {
        // Rounds up, so 2.3 seconds shows "3" and only exactly 0 or less shows "0".
        val newSeconds = if (remainingSeconds > 0) ceil(remainingSeconds).toInt() else 0
        if (newSeconds != displaySeconds) {
            displaySeconds = newSeconds
            displayText = displaySeconds.toString()
        }
    }

    /**
     * Обновляет оставшееся время и перерисовывает таймер
     */
    fun setRemainingSeconds(seconds: Float) {
        remainingSeconds = seconds.coerceIn(0f, totalSeconds)
        updateText()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Рисуем фоновое кольцо
        canvas.drawCircle(centerX, centerY, radius, trackPaint)

        // Параметры дуги
        val sweepAngle = 360f * (remainingSeconds / totalSeconds).coerceIn(0f, 1f)
        val remainingAngle = 360f - sweepAngle
        val startAngle = -90f + remainingAngle

        // Рисуем прогресс
        canvas.drawArc(
            arcRect,
            startAngle,
            sweepAngle,
            false,
            progressPaint,
        )

        canvas.drawText(
            displayText,
            centerX,
            textY,
            textPaint,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 120 raw pixels is requested. `resolveSize` yields it under UNSPECIFIED, the parent's
        // size under EXACTLY, and the smaller of the two under AT_MOST; the smaller side makes the
        // view square.
        val desiredSize = 120
        val width = resolveSize(desiredSize, widthMeasureSpec)
        val height = resolveSize(desiredSize, heightMeasureSpec)
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val padding = 10f
        // The 10 px inset matches the 10 px stroke, which is centred on the path, so the ring's
        // outer half is not clipped at the view edge.
        radius = min(w, h) / 2f - padding
        centerX = w / 2f
        centerY = h / 2f

        arcRect.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
        )

        // Ascent is negative and descent positive, so their mean is the baseline-to-middle offset.
        // With ascent -28 and descent 8 the offset is -10, and the baseline sits 10 px below the
        // centre so the glyphs look centred.
        val yOffset = (textPaint.descent() + textPaint.ascent()) / 2
        textY = centerY - yOffset
    }

    private companion object
}
