/*
 * Image view that spins its box_loader background endlessly. The init block builds and starts a
 * linear 0 to 360 degree rotation that repeats forever, one turn per animationDuration.
 * onDetachedFromWindow cancels the rotation, and onAttachedToWindow starts it again if it is not
 * running.
 */
package com.yandex.pay.core.widgets.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDrawableCompat

class BoxLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * One full turn takes 1000 ms.
     */
    private val animationDuration: Long = 1000
    private var rotationAnimator: ObjectAnimator? = null
    init {
        background = context.getDrawableCompat(R.drawable.box_loader)
        startRotation()
    }

    private fun startRotation() {
        // Animates the view's rotation property by name, which goes through setRotation.
        val rotate = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
        rotate.repeatCount = ObjectAnimator.INFINITE
        rotate.duration = animationDuration
        rotate.interpolator = LinearInterpolator()
        rotate.start()
        rotationAnimator = rotate
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After cancel, isStarted is false, so reattaching restarts the spin; on the first attach,
        // the animator started in init is not started a second time.
        rotationAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
