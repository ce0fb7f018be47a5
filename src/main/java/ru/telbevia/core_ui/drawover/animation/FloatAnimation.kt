/*
 * Animates a float from fromFloat to toFloat and passes each frame's value to onUpdate.
 */
package ru.telbevia.core_ui.drawover.animation

import android.animation.ValueAnimator

/**
 * Анимация вещественного значения
 *
 */
internal class FloatAnimation(
    fromFloat: Float,
    toFloat: Float,
    onUpdate: (Float) -> Unit
) : DrawOverViewAnimation {

    override fun getAnimator(): ValueAnimator = animator

    override var isStarted = false
    private val animator = ValueAnimator.ofFloat(fromFloat, toFloat).apply {
        // ValueAnimator.ofFloat delivers a Float, so the cast matches the values it produces.
        addUpdateListener { animation ->
            onUpdate(animation.animatedValue as Float)
        }
    }

    override fun restore() {
        isStarted = false
    }

    override fun start() {
        // Repeat starts are ignored until restore clears the flag, even after the animator has
        // finished.
        if (isStarted) return
        animator.start()
        isStarted = true
    }
}
