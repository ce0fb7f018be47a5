/*
 * Draws a row of dots and pulses them one after another. Each dot gets its own scale-and-fade
 * AnimatorSet, and one looping integer animator walks an index across the dots, starting each
 * dot's set as the index reaches it. The loop is built at construction but only started by
 * setVisibility(VISIBLE), or resumed on attach if it was running at detach; hiding or detaching
 * cancels it. Dot count, size and margin come from XML attributes.
 */
package ru.telbevia.landing.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import ru.telbevia.landing.R

class DotProgressBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val dotCount: Int
    private val dotSize: Int
    private val dotMargin: Int
    private val dotDrawable = R.drawable.bg_progress_dot
    /**
     * One AnimatorSet per dot, in the same order as the dot child views, so the loop's value
     * indexes straight into it.
     */
    private val dots: MutableList<Animator> = ArrayList()
    private var animator: ValueAnimator? = null
    /**
     * Set on detach when the loop was running, so onAttachedToWindow knows whether to resume it.
     */
    private var restartOnAttach = false

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DotProgressBar, 0, 0
        )
        // Defaults are 3 dots, with size and margin of 0 px.
        dotCount = typedArray.getInt(R.styleable.DotProgressBar_dotCount, 3)
        dotSize = typedArray.getDimensionPixelSize(R.styleable.DotProgressBar_dotSize, 0)
        dotMargin = typedArray.getDimensionPixelSize(R.styleable.DotProgressBar_dotMargin, 0)
        typedArray.recycle()
        initLayout()
        addDots()
    }

    private fun createDot(): View {
        val dot = View(context)
        val layoutParams = LayoutParams(dotSize, dotSize)
        layoutParams.setMargins(dotMargin, 0, dotMargin, 0)
        dot.layoutParams = layoutParams
        dot.setBackgroundResource(dotDrawable)
        return dot
    }

    private fun createDotAnimator(dot: View): AnimatorSet {
        val scaleAnimator = ValueAnimator.ofFloat(0.5f, 1f)
        scaleAnimator.addUpdateListener { animation ->
            dot.scaleX = animation.animatedValue as Float
            dot.scaleY = animation.animatedValue as Float
        }
        // With dotCount 3 each half lasts 1000/3 = 333 ms; one reversed repeat grows the dot from
        // half to full scale and back, about 666 ms in all, inside the one-second loop.
        scaleAnimator.duration = (1000 / dotCount).toLong()
        scaleAnimator.repeatCount = 1
        scaleAnimator.repeatMode = ValueAnimator.REVERSE
        scaleAnimator.interpolator = LinearInterpolator()
        val alphaAnimator = ValueAnimator.ofFloat(0.8f, 1f)
        alphaAnimator.addUpdateListener { animation ->
            dot.alpha = animation.animatedValue as Float
        }
        alphaAnimator.duration = (1000 / dotCount).toLong()
        alphaAnimator.repeatCount = 1
        alphaAnimator.repeatMode = ValueAnimator.REVERSE
        alphaAnimator.interpolator = LinearInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleAnimator, alphaAnimator)
        return animatorSet
    }

    private fun addDots() {
        dots.clear()
        for (i in 0 until dotCount) {
            val dot = createDot()
            addView(dot)
            val animator = createDotAnimator(dot)
            dots.add(animator)
        }
        // This only builds the loop; nothing animates until start() runs.
        startLoopAnimator()
    }

    private fun initLayout() {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        this.layoutParams = layoutParams
    }

    /**
     * Hiding cancels the loop so a hidden bar does not keep animating, and showing starts it
     * again.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            start()
        } else {
            stop()
        }
        super.setVisibility(visibility)
    }

    private fun start() {
        animator?.start()
    }

    private fun stop() {
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only if the loop was running at detach and the view is still visible; the flag
        // is cleared either way.
        if (restartOnAttach && visibility == VISIBLE) {
            start()
        }
        restartOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // isStarted is read before stop() cancels the loop, because cancelling clears it.
        restartOnAttach = animator?.isStarted == true
        stop()
        super.onDetachedFromWindow()
    }

    private fun startLoopAnimator() {
        animator?.cancel()
        // Values run from 0 to dotCount over 1000 ms; with dotCount 3 the value reaches 1 and 2 at
        // about 333 and 666 ms, starting those dots in turn, while the value dotCount appears only
        // at a cycle's end and is skipped as past the last index.
        animator = ValueAnimator.ofInt(0, dotCount)
        // Starts the animation of the dot whose index the loop has reached
        animator?.addUpdateListener { animation ->
            if (animation.animatedValue != dotCount) {
                dots[animation.animatedValue as Int].start()
            }
        }
        animator?.repeatMode = ValueAnimator.RESTART
        // The loop repeats until stop() cancels it.
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = 1000
        animator?.interpolator = LinearInterpolator()
    }

    companion object
}
