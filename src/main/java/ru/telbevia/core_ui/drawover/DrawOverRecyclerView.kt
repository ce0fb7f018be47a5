/*
 * This list lets a two-finger pinch lift a tagged child view out as a bitmap and drag or zoom it
 * on an attached surface. Touch events flow through dispatchTouchEvent: two or more pointers feed
 * the scale detector, capture the target once, hide it and track the drag. Fewer pointers end
 * scaling and start a reverse animation whose callback shows the view again. The surface shares
 * the captured image and scaling flag; without a surface the list behaves normally.
 */
package ru.telbevia.core_ui.drawover

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import ru.telbevia.core_ui.drawover.utils.ScaleDetector
import ru.telbevia.core_ui.drawover.utils.pixelCopyToBitmap
import ru.telbevia.core_ui.drawover.utils.findDrawOverViewAt
import ru.telbevia.core_ui.drawover.utils.getActivity
import ru.telbevia.core_ui.drawover.utils.getMidpoint
import ru.telbevia.core_ui.drawover.utils.getStatusBarHeight
import ru.telbevia.core_ui.drawover.utils.getWindowRect

class DrawOverRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    companion object

    // a negative value turns off the status bar offset
    private var topInset: Int = 0
    /**
     * Null means no overlay is attached and touches go straight to the list.
     */
    private var surface: DrawOverSurface? = null

    private val scaleGestureDetector: ScaleDetector by lazy {
        ScaleDetector(context, ::onDetectScale)
    }

    /**
     * A topInset of 0 or more uses the activity's status bar height, or 0 when there is no
     * activity; a negative value always gives 0.
     */
    private fun computeTopInset(): Int {
        return if (topInset >= 0) {
            getActivity()?.getStatusBarHeight() ?: 0
        } else 0
    }

    /**
     * Growing factors get a small boost, then the result is clamped to the range 1 to 9. For
     * example, scale 2 with factor 1.1 gives 2 × 1.1044 = 2.2088. Factors below 1 pass through
     * unchanged.
     */
    private fun computeScale(image: DrawOverImage, detector: ScaleGestureDetector): Float {
        var scale = detector.scaleFactor
        if (scale >= 1) {
            scale *= 1.004f //makes zooming faster
        }
        val minScale = 1.0f
        val maxScale = 9.0f
        return min(maxScale, max(minScale, image.scale * scale))
    }

    /**
     * This is the midpoint of the target rectangle; left 100 and width 200 give 200.
     */
    private fun computeCenterX(image: DrawOverImage): Float {
        return image.targetPosition.left + image.targetPosition.width() * 0.5f
    }

    private fun computeCenterY(image: DrawOverImage): Float {
        return image.targetPosition.top + image.targetPosition.height() * 0.5f
    }

    /**
     * The first call fixes the start point, and later calls measure from it. A start of (100,100)
     * and a midpoint of (130,90) give an offset of (30,-10).
     */
    private fun computeDragOffset(image: DrawOverImage, event: MotionEvent): PointF {
        if (image.startPoint == null) {
            image.startPoint = event.getMidpoint()
        }
        image.currentPoint = event.getMidpoint()
        val offsetX = image.currentPoint!!.x - image.startPoint!!.x
        val offsetY = image.currentPoint!!.y - image.startPoint!!.y
        return PointF(offsetX, offsetY)
    }

    fun attachSurface(surface: DrawOverSurface) {
        this.surface = surface
    }

    fun detachSurface() {
        this.surface = null
    }

    /**
     * Redrawing the list also redraws the surface, so the overlay follows scrolling.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        surface?.invalidate()
    }

    /**
     * This runs only before scaling starts, so each gesture captures at most one view, and only a
     * tagged one.
     */
    private fun initTargetView(event: MotionEvent, surface: DrawOverSurface) {
        if (surface.getScalingStarted())
            return
        findDrawOverViewAt(this, event.rawX, event.rawY)?.let { target ->
            if (!target.isTagged()) return
            val statusBarInset = computeTopInset()
            try {
                surface.drawOverImage = DrawOverImage(
                    targetBitmap = target.getBitmap(),
                    targetPosition = target.getWindowRect(statusBarInset),
                    targetView = target
                )
            } catch (e: IllegalArgumentException) {
                // If a direct bitmap cannot be taken, an asynchronous pixel copy is used instead.
                // Its callback starts the background animation itself, because the touch handling
                // may already have run without an image.
                target.pixelCopyToBitmap {
                    surface.drawOverImage = DrawOverImage(
                        targetBitmap = it,
                        targetPosition = target.getWindowRect(statusBarInset),
                        targetView = target
                    )
                    surface.startBackgroundAnimation()
                    this.invalidate()
                }
            }
        }
    }

    private fun updateOffset(image: DrawOverImage, event: MotionEvent) {
        val offset = computeDragOffset(image, event)
        image.offsetX = offset.x
        image.offsetY = offset.y
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val surface = surface
        if (surface == null) return super.dispatchTouchEvent(event)
        // While an animation runs, every touch is consumed.
        if (surface.isAnimating) {
            return true
        }
        if (event.actionMasked != MotionEvent.ACTION_CANCEL && event.pointerCount >= 2) {
            scaleGestureDetector.handleTouchEvent(event)
            // This must come before the flag on the next line, because initTargetView returns
            // early once scaling has started.
            initTargetView(event, surface)
            surface.setScalingStarted(true)
            surface.drawOverImage?.also { image ->
                surface.startBackgroundAnimation()
                image.targetView.hide()
                updateOffset(image, event)
                invalidate()
            }
            return true
        } else {
            endScaling()
            // Once scaling ends, the reverse animation hands back to restoreValuesAfterAnimation.
            surface.startReverseAnimation(::restoreValuesAfterAnimation)
            if (surface.isAnimating) {
                // The event is consumed if the reverse animation actually started.
                return true
            }
            return super.dispatchTouchEvent(event)
        }
    }

    private fun onDetectScale(detector: ScaleGestureDetector): Boolean {
        surface?.drawOverImage?.also { image ->
            image.scale = computeScale(image, detector)
            image.centerX = computeCenterX(image)
            image.centerY = computeCenterY(image)
            invalidate()
        }
        // Returning true lets the detector keep reporting the scale.
        return true
    }

    private fun endScaling() {
        surface?.restoreBackgroundAnimation()
        surface?.setScalingStarted(false)
        invalidate()
    }

    private fun restoreValuesAfterAnimation() {
        surface?.drawOverImage?.targetView?.show()
        // Clearing the image lets the next pinch capture a fresh view with a reset start point.
        surface?.drawOverImage = null
        this.invalidate()
    }

    fun disableTopInset() {
        topInset = -1
    }
}
