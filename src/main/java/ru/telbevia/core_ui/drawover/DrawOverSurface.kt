/*
 * Draws a DrawOverImage bitmap over a background color, shifted by the image's offsets and scaled
 * about its center, and animates these values. A lazy ColorAnimation moves the background from the
 * start color to the end color. startReverseAnimation builds a ReverseAnimation that runs the
 * color back and returns the offsets to 0 and the scale to 1. Each of its frames writes into
 * drawOverImage and calls invalidate. onDraw paints only while that animation runs or while
 * scalingStarted is set, and touches are never consumed.
 */
package ru.telbevia.core_ui.drawover

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import ru.telbevia.core_ui.R
import ru.telbevia.core_ui.drawover.animation.ColorAnimation
import ru.telbevia.core_ui.drawover.animation.DrawOverViewAnimation
import ru.telbevia.core_ui.drawover.animation.ReverseAnimation
import ru.telbevia.core_ui.drawover.utils.getColor

/**
 * Поверхность, на которой рисуется DrawOverImage
 */
class DrawOverSurface
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Internal so other classes in the module can attach the image; while it is null, onDraw draws
    // nothing and startReverseAnimation does nothing.
    internal var drawOverImage: DrawOverImage? = null
    // Current background color, written by both animations' update callbacks and painted first in
    // onDraw.
    private var backgroundColor: Int = 0
    private var colorListener: ((Int) -> Unit)? = null

    // Last reverse animation started; isAnimating reads its isStarted flag, which ReverseAnimation
    // clears when the set ends.
    private var animation: DrawOverViewAnimation? = null
    private val paint: Paint
    // Built on first use and then reused, so after one start further starts are ignored until
    // restoreBackgroundAnimation clears its flag.
    private val backgroundAnimation by lazy {
        ColorAnimation(
            getColor(R.color.draw_over_background_start),
            getColor(R.color.draw_over_background_end),
            onUpdate = {
                colorListener?.invoke(it)
                backgroundColor = it
                invalidate()
            }
        )
    }
    val isAnimating: Boolean
        get() = animation?.isStarted ?: false

    // Starts as true, so with no animation running the image is painted until this is set to
    // false.
    private var scalingStarted: Boolean = true


    init {
        // Filtering smooths the bitmap when the canvas scale enlarges or shrinks it, and
        // anti-aliasing smooths its edges.
        paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
    }

    // Reads the image's current offsets and scale as start values, falling back to 0, 0 and 1, so
    // each value runs from where it now is back to identity; for example, a scale of 2.5 animates
    // down to 1 while an offsetX of 40 animates to 0.
    private fun createReverseAnimation(
        onEnd: () -> Unit
    ): ReverseAnimation {
        val fromColor = getColor(R.color.draw_over_background_end)
        val toColor =  getColor(R.color.draw_over_background_start)

        val translateX = drawOverImage?.offsetX ?: 0F
        val translateY = drawOverImage?.offsetY ?: 0F

        val scaleFactor = drawOverImage?.scale ?: 1F

        return ReverseAnimation.create(
            onEnd = onEnd,
            fromBackgroundColor = fromColor,
            toBackgroundColor = toColor,

            translateX = translateX,
            translateY = translateY,

            scaleFactor = scaleFactor,

            onUpdateBackgroundAnimation = {
                colorListener?.invoke(it)
                backgroundColor = it
                invalidate()
            },
            onUpdateTranslateYAnimation = {
                drawOverImage?.offsetY = it
                invalidate()
            },
            onUpdateTranslateXAnimation = {
                drawOverImage?.offsetX = it
                invalidate()
            },
            onUpdateScaleFactorAnimation = {
                drawOverImage?.scale = it
                invalidate()
            }
        )
    }

    fun restoreBackgroundAnimation() {
        backgroundAnimation.restore()
    }

    fun startBackgroundAnimation() {
        backgroundAnimation.start()
    }

    internal fun setScalingStarted(started: Boolean) {
        scalingStarted = started
    }

    fun getScalingStarted() = scalingStarted

    fun startReverseAnimation(onEnd: () -> Unit) {
        // With no image there is nothing to animate back, so no animation is created.
        if (drawOverImage == null) return

        animation = createReverseAnimation(onEnd)
        animation?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val image = drawOverImage ?: return

        // The second branch needs !isAnimating, so at most one branch paints per frame; the
        // translate comes before the scale, so the zoom pivots on the image center after it has
        // moved.
        if (isAnimating) {
            canvas.drawColor(backgroundColor)
            canvas.translate(image.offsetX, image.offsetY)
            canvas.scale(image.scale, image.scale, image.centerX, image.centerY)
            canvas.drawBitmap(image.targetBitmap, null, image.targetPosition, paint)
        }
        if (!isAnimating && scalingStarted) {

            canvas.drawColor(backgroundColor)
            canvas.translate(image.offsetX, image.offsetY)
            canvas.scale(image.scale, image.scale, image.centerX, image.centerY)
            canvas.drawBitmap(image.targetBitmap, null, image.targetPosition, paint)
        }
    }

    // Returning false lets touch events pass to the views beneath this surface.
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}
