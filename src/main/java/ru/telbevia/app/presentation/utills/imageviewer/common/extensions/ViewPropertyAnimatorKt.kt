/*
 * Sets a listener on a view's property animation from optional end and start lambdas, leaving
 * other animator events to the adapter's empty defaults.
 */
package ru.telbevia.app.presentation.utills.imageviewer.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.setAnimatorListener(
    onAnimationEnd: ((Animator?) -> Unit)? = null,
    onAnimationStart: ((Animator?) -> Unit)? = null
): ViewPropertyAnimator {
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd?.invoke(animation)
        }
        override fun onAnimationStart(animation: Animator) {
            onAnimationStart?.invoke(animation)
        }
    }
    // setListener replaces any listener set before and returns the same animator, so calls can
    // chain.
    return setListener(listener)
}
