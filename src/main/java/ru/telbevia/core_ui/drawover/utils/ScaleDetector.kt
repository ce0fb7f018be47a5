/*
 * Wraps a ScaleGestureDetector that uses this class as its listener. Touch events go in through
 * handleTouchEvent, and each scale step is passed to the onScale lambda, whose return value goes
 * back to the detector.
 */
package ru.telbevia.core_ui.drawover.utils

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

internal class ScaleDetector(
    context: Context,
    private val onScale: (detector: ScaleGestureDetector) -> Boolean
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private val detector = ScaleGestureDetector(context, this)


    fun handleTouchEvent(event: MotionEvent) {
        detector.onTouchEvent(event)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return onScale.invoke(detector)
    }
}
