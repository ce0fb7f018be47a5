/*
 * Animates a color from one ARGB value to another and passes each frame's color to onUpdate.
 */
package ru.telbevia.core_ui.drawover.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

/**
 * Анимация изменения цвета
 *
 */
internal class ColorAnimation(
    fromColor: Int,
    toColor: Int,
    onUpdate: (Int) -> Unit
) : DrawOverViewAnimation {

    override fun getAnimator(): ValueAnimator = animator
    override var isStarted = false
    /**
     * ArgbEvaluator blends each channel separately; plain int interpolation of the packed values
     * would give wrong in-between colors.
     */
    private val animator = ValueAnimator.ofInt(fromColor, toColor).apply {
        setEvaluator(ArgbEvaluator())
        addUpdateListener { animation -> onUpdate(animation.animatedValue as Int) }
    }

    override fun restore() {
        isStarted = false
    }

    override fun start() {
        // The flag is not cleared when the animator ends, so only restore lets a later start play
        // again.
        if (isStarted) return
        animator.start()
        isStarted = true
    }
}
