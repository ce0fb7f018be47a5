/*
 * Combines several DrawOverViewAnimations into one AnimatorSet that plays them together, and calls
 * onEnd when the set finishes. create assembles the reverse of a zoom: the background color, the Y
 * and X offsets back to 0 and the scale back to 1. Each part reports its frames through its own
 * callback.
 */
package ru.telbevia.core_ui.drawover.animation

import android.animation.Animator
import android.animation.AnimatorSet

/**
 * Сумма всех анимаций
 *
 */
internal class ReverseAnimation(
    onEnd: () -> Unit
) : DrawOverViewAnimation {

    override fun getAnimator(): AnimatorSet = animatorSet

    /**
     * True from start until the set's end callback runs; DrawOverSurface.isAnimating reads it.
     */
    override var isStarted = false
    private val animatorSet = AnimatorSet()
    private val animations = mutableListOf<DrawOverViewAnimation>()

    init {
        // The flag is cleared before onEnd runs, so code in onEnd already sees this animation as
        // stopped.
        animatorSet.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isStarted = false
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Additions are collected and only take effect at the next start, when the list is passed to
     * the set.
     */
    fun addAnimation(animation: DrawOverViewAnimation){
        this.animations.add(animation)
    }

    override fun restore() {
        // Clearing the list means a later start plays an empty set unless animations are added
        // again.
        animations.clear()
        isStarted = false
    }

    override fun start() {
        // Only the children's animators are handed to the set, so the children's own start methods
        // and isStarted flags are not used.
        animatorSet.playTogether(animations.map {it.getAnimator()})
        animatorSet.start()
        isStarted = true
    }

    companion object {

        fun create (
            onEnd: () -> Unit,
            fromBackgroundColor: Int,
            toBackgroundColor: Int,

            translateX: Float,
            translateY: Float,

            scaleFactor: Float,

            onUpdateBackgroundAnimation: (Int) -> Unit,
            onUpdateTranslateYAnimation: (Float) -> Unit,
            onUpdateTranslateXAnimation: (Float) -> Unit,
            onUpdateScaleFactorAnimation: (Float) -> Unit
        ): ReverseAnimation {
            // The four parts below run at the same time; for example, a translateY of -120 and a
            // scaleFactor of 3 animate to 0 and 1 over the same duration.
            val reverseAnimation = ReverseAnimation(
                onEnd
            )

            reverseAnimation.addAnimation(
                ColorAnimation(
                    fromBackgroundColor,
                    toBackgroundColor,
                    onUpdateBackgroundAnimation

                )
            )

            reverseAnimation.addAnimation(
                FloatAnimation(
                    translateY,
                    0F,
                    onUpdateTranslateYAnimation
                )
            )

            reverseAnimation.addAnimation(
                FloatAnimation(
                    translateX,
                    0F,
                    onUpdateTranslateXAnimation

                )
            )

            reverseAnimation.addAnimation(
                FloatAnimation(
                    scaleFactor,
                    1F,
                    onUpdateScaleFactorAnimation
                )
            )

            return reverseAnimation
        }
    }
}
