/*
 * Cleans up after the scale onboarding animation on a small product card by clearing the adapter's
 * running flag and hiding the animation's root view.
 */
package ru.telbevia.app.presentation.global.adapters

import android.animation.Animator
import ru.telbevia.app.databinding.ItemProductSmallBinding
import ru.telbevia.core_ui.hideGone

class ScaleOnboardingAnimationListener(
    private val adapter: ProductsProgressAdapter,
    private val binding: ItemProductSmallBinding
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Android also calls this after a cancel, so a cancelled animation is cleaned up here too.
     */
    override fun onAnimationEnd(animation: Animator) {
        adapter.isScaleAnimationRunning = false
        binding.lottieScaleAnimationOnboarding.vgRoot.hideGone()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
