/*
 * View helpers for size, margins, enabled state, visibility and fades. The instant helpers (show,
 * hideGone, makeInvisible) return early when the state already holds. The fade helpers animate
 * alpha and then call them, or set visibility themselves. fadeOutInvisible, fadeAlpha and fadeIn
 * all drive the same per-view ViewPropertyAnimator, so a listener set by one carries over to later
 * animate() calls until it is cleared.
 */
package ru.telbevia.core_ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/**
 * Omitted sizes keep their current layoutParams value. Assigning layoutParams back is what makes
 * the view lay out again.
 */
fun View.setSize(
    width: Int = layoutParams.width,
    height: Int = layoutParams.height
) {
    layoutParams.apply {
        this.width = width
        this.height = height
    }.also { layoutParams = it }
}

fun View.makeFocusable() {
    isFocusable = true
    isFocusableInTouchMode = true
    isEnabled = true
    // requestFocus only succeeds on a focusable, enabled view, and in touch mode only on one
    // focusable in touch mode; the three lines before it ensure all three.
    requestFocus()
}

fun Button.clearText() {
    text = ""
}

fun View.disable() {
    isEnabled = false
    isClickable = false
}

fun View.enable() {
    isEnabled = true
    isClickable = true
}

/**
 * A null view yields an empty Rect instead of failing, and the same holds for the two rects below.
 */
val View?.globalVisibleRect: Rect get() = Rect().also { this?.getGlobalVisibleRect(it) }

val View?.hitRect: Rect get() = Rect().also { this?.getHitRect(it) }

val View?.localVisibleRect: Rect get() = Rect().also { this?.getLocalVisibleRect(it) }

fun ViewGroup.getString(@StringRes resId: Int): String = context.getString(resId)

/**
 * Null counts as not visible; otherwise the result compares the global and local visible rects.
 */
val View?.isRectVisible get() = this != null && globalVisibleRect != localVisibleRect

/**
 * The parent must be a MotionLayout, or the cast throws. Visibility is written into every
 * constraint set and applied, so it holds whichever state the layout moves to.
 */
fun View.setConstraintVisibility(isVisible: Boolean) {
    (parent as MotionLayout).let { constrainLayout ->
        constrainLayout.constraintSetIds?.forEach { id ->
            constrainLayout.getConstraintSet(id)
                ?.apply {
                    setVisibility(
                        this@setConstraintVisibility.id,
                        if (isVisible) View.VISIBLE else View.GONE
                    )
                }?.applyTo(constrainLayout)
        }
    }
}

fun View.setEnabledAndClickable(enable: Boolean) {
    this.isEnabled = enable
    this.isClickable = enable
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
fun View?.isVisible() = this?.visibility == View.VISIBLE

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.hideGone() {
    if (visibility == View.GONE) return
    visibility = View.GONE
}

/**
 * Duration is the system double-tap timeout. Alpha stays 0 once the view is GONE; fadeIn starts
 * from 0 and brings it back to 1, while show does not touch it.
 */
fun View.fadeOutGone() {
    if (visibility == View.GONE) return
    val duration = ViewConfiguration.getDoubleTapTimeout().toLong()
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        this.duration = duration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideGone()
            }
        })
    }
    animator.start()
}

/**
 * Unlike fadeOutGone, this animates even when the view is already GONE; hideGone at the end then
 * does nothing.
 */
fun View.hideWithFade() = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
    duration = ViewConfiguration.getDoubleTapTimeout().toLong()
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            hideGone()
        }
    })
}.start()

fun View.makeInvisible() {
    if (visibility == View.INVISIBLE) return
    visibility = View.INVISIBLE
}

fun View.fadeOutInvisible(duration: Long = 500L) {
    if (visibility == View.INVISIBLE) return
    // Animation is cleared first so an earlier animation does not compete with this fade.
    clearAnimation()
    animate().alpha(0f)
        .setDuration(duration)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.INVISIBLE
                // Alpha goes back to 1 so a later plain show makes the view opaque again.
                alpha = 1f
                // The listener is dropped because the same animator object is reused, so fadeIn or
                // fadeAlpha would otherwise fire it and hide the view again.
                animate().setListener(null)
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        .start()
}

fun View.resetLayout() {
    setMargins(0, 0, 0, 0)
    // Margins go to zero before the size becomes MATCH_PARENT in both directions; setMargins does
    // nothing if the params lack margins.
    setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun View.show() {
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
}

fun View.setVisibleAnimated(visible: Boolean) = if (visible) fadeIn() else hideWithFade()

fun View.fadeIn(duration: Long = 500L) {
    if (visibility == View.VISIBLE) return
    // Alpha starts at 0 so the view appears transparent and fades up. A translationY offset set
    // elsewhere is animated back to 0 in the same 500 ms by default.
    alpha = 0f
    visibility = View.VISIBLE
    animate().translationY(0f).alpha(1f).duration = duration
}

fun View.toggleFade() {
    // A VISIBLE view fades 1 to 0 and becomes GONE at the end. A GONE or INVISIBLE view is shown
    // at once and fades 0 to 1.
    val show = visibility == View.VISIBLE
    val duration = ViewConfiguration.getDoubleTapTimeout().toLong()
    val animator = ObjectAnimator.ofFloat(this, "alpha", if (show) 1f else 0f, if (!show) 1f else 0f).apply {
        this.duration = duration
        if (show) {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideGone()
                }
            })
        } else {
            show()
        }
    }
    animator.start()
}

/**
 * The transition target is container, else this view if it is a ViewGroup. With neither, block is
 * not run at all.
 */
fun View.withTransition(container: ViewGroup? = null, block: View.() -> Unit) {
    (container ?: this as? ViewGroup)?.also {
        // A list's rows are left to the list: a row scrolled away mid-transition can't be put back
        // (a TabLayout in it refuses its own indicator strip).
        val transition = AutoTransition().excludeChildren(RecyclerView::class.java, true)
        TransitionManager.beginDelayedTransition(it, transition)
        block()
    }
}

fun View.fadeAlpha(from: Float?, to: Float?, duration: Long, onEnd: (() -> Unit)? = null) {
    // A null from or to means 0.
    alpha = from ?: 0f
    clearAnimation()
    animate()
        .alpha(to ?: 0f)
        .setDuration(duration)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The listener is cleared before onEnd, so onEnd can start another animate() chain
                // without this listener firing again.
                animate().setListener(null)
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        .start()
}

/**
 * A null argument keeps the current margin. Views whose params are not MarginLayoutParams are left
 * unchanged.
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = start ?: this.marginStart
            topMargin = top ?: this.topMargin
            marginEnd = end ?: this.marginEnd
            bottomMargin = bottom ?: this.bottomMargin
        }
    }
}

fun View.setTopOffset(top: Int) = setMargins(top = top)

fun View.setHeightFromDimen(@DimenRes dimenId: Int) {
    val params = layoutParams
    // The height is replaced by the dimension's pixel size and the width is kept; reassigning
    // layoutParams makes the view lay out again.
    params.height = context.getDimenPixelSize(dimenId)
    layoutParams = params
}
