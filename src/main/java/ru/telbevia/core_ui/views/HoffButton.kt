/*
 * A Material button styled by two integer codes and a loading flag. `type` (0–3) picks the text,
 * icon, background and stroke colours, and `size` (0–3) picks the height and text size. Loading
 * shows a Lottie loader in the middle, switches to the loading text colour and stops clicks. XML
 * attributes are read in `init`, and each public property re-runs `updateAppearance` after storing
 * its value. The loader is built once, loops forever, and is paused on detach and resumed on
 * attach.
 */
package ru.telbevia.core_ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import ru.telbevia.core_ui.R

class HoffButton(
    context: Context,
    attrs: AttributeSet,
) : MaterialButton(context, attrs) {

    /**
     * Only 0–3 map to a colour scheme. Any other value leaves the colours from the previous call
     * or from XML.
     */
    private var type: Int = 0
    private var size: Int = 0
    private var loading = false
    private var lottieDrawable: LottieDrawable? = null

    init {
        applyAttributes(attrs, 0)
    }

    var hoffType: Int
        get() = type
        set(newType) {
            type = newType
            updateAppearance()
        }

    var hoffSize: Int
        get() = size
        set(newSize) {
            size = newSize
            updateAppearance()
        }

    var hoffIsLoading: Boolean
        get() = loading
        set(isLoading) {
            loading = isLoading
            updateAppearance()
        }

    private fun applyAttributes(attrs: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HoffButton,
            defStyle,
            0,
        )

        // Both codes default to 0 and loading defaults to false when the attribute is absent.
        size = typedArray.getInt(R.styleable.HoffButton_hoffSize, 0)
        type = typedArray.getInt(R.styleable.HoffButton_hoffType, 0)
        loading = typedArray.getBoolean(R.styleable.HoffButton_hoffIsLoading, false)

        setCornerRadiusResource(R.dimen.hoff_button_corner_radius)
        // Zero insets let the background fill the height later set by `setHeight`. Clearing the
        // outline provider leaves the view with no outline to cast an elevation shadow.
        insetTop = 0
        insetBottom = 0
        minimumHeight = 0
        outlineProvider = null

        // The loader animation is chosen once here from the inflated type and loaded
        // synchronously. It runs while the button is attached, and updateAppearance shows or hides it only through
        // alpha.
        lottieDrawable = LottieDrawable().apply {
            // The animator update listener below invalidates the whole button on each frame, which
            // makes `onDraw` repaint the loader.
            callback = this@HoffButton
            val compositionFactory = if (type == 0 || type == 2) {
                LottieCompositionFactory.fromRawResSync(context, R.raw.hoff_button_loader_for_type_0_and_2)
            } else {
                LottieCompositionFactory.fromRawResSync(context, R.raw.hoff_button_loader)
            }
            // `.value` is the composition parsed by the synchronous load of the raw resource.
            setComposition(compositionFactory.value)
            // `INFINITE` loops the animation until it is paused on detach.
            repeatCount = ValueAnimator.INFINITE
            addAnimatorUpdateListener {
                invalidateOnAnimation(this@HoffButton, it)
            }
            start()
        }

        typedArray.recycle()
        updateAppearance()
    }

    private fun invalidateOnAnimation(button: HoffButton, animation: ValueAnimator) {
        // Invalidating re-runs `onDraw`, which redraws the drawable at its current frame.
        button.invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes where `onDetachedFromWindow` paused, so no frames are requested while the button
        // is off-screen.
        lottieDrawable?.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        lottieDrawable?.pauseAnimation()
        super.onDetachedFromWindow()
    }

    private fun updateAppearance() {
        when (type) {
            0 -> {
                setTextColor(ContextCompat.getColorStateList(context, R.color.hoff_button_type_0_text))
                iconTint = ContextCompat.getColorStateList(context, R.color.hoff_button_type_0_text)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.hoff_button_type_0_background)
                strokeColor = ContextCompat.getColorStateList(context, R.color.hoff_button_type_0_background)
                setStrokeWidthResource(R.dimen.hoff_button_stroke_width)
            }
            // Type 1 is the only scheme with a separate stroke colour and its own stroke width.
            // The others draw the stroke in the background colour.
            1 -> {
                setTextColor(ContextCompat.getColorStateList(context, R.color.hoff_button_type_1_text))
                iconTint = ContextCompat.getColorStateList(context, R.color.hoff_button_type_1_text)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.hoff_button_type_1_background)
                strokeColor = ContextCompat.getColorStateList(context, R.color.hoff_button_type_1_stroke)
                setStrokeWidthResource(R.dimen.hoff_button_type_1_stroke_width)
            }
            2 -> {
                setTextColor(ContextCompat.getColorStateList(context, R.color.hoff_button_type_2_text))
                iconTint = ContextCompat.getColorStateList(context, R.color.hoff_button_type_2_text)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.hoff_button_type_2_background)
                strokeColor = ContextCompat.getColorStateList(context, R.color.hoff_button_type_2_background)
                setStrokeWidthResource(R.dimen.hoff_button_stroke_width)
            }
            3 -> {
                setTextColor(ContextCompat.getColorStateList(context, R.color.hoff_button_type_3_text))
                iconTint = ContextCompat.getColorStateList(context, R.color.hoff_button_type_3_text)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.hoff_button_type_3_background)
                strokeColor = ContextCompat.getColorStateList(context, R.color.hoff_button_type_3_background)
                setStrokeWidthResource(R.dimen.hoff_button_stroke_width)
            }
        }

        when (size) {
            0 -> {
                setHeight(resources.getDimensionPixelSize(R.dimen.hoff_button_height_size_0))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.hoff_button_text_size))
            }
            1 -> {
                setHeight(resources.getDimensionPixelSize(R.dimen.hoff_button_height_size_1))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.hoff_button_text_size))
            }
            2 -> {
                setHeight(resources.getDimensionPixelSize(R.dimen.hoff_button_height_size_2))
                // Size 2 has its own text size, while size 3 reuses `hoff_text_size`, the
                // dimension `CircularTimerView` uses for its digits.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.hoff_button_text_size_for_size_2))
            }
            3 -> {
                setHeight(resources.getDimensionPixelSize(R.dimen.hoff_button_height_size_3))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.hoff_text_size))
            }
        }

        // This block runs after the type colours, so the loading text colour overrides them. Alpha
        // 255 reveals the loader drawn in `onDraw`.
        if (loading) {
            lottieDrawable?.alpha = 255
            setTextColor(ContextCompat.getColorStateList(context, R.color.hoff_button_loading_text))
            isClickable = false
        } else {
            lottieDrawable?.alpha = 0
            // Clicks are restored only for an enabled button, so leaving loading does not make a
            // disabled button clickable.
            if (isEnabled) {
                isClickable = true
            }
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The loader is always a square the height of size 1, whatever the button's size. With
        // width 301 and a 48 px square, `centerX` is 150 by integer division and the bounds run
        // from 126 to 174.
        val lottieWidth = resources.getDimensionPixelSize(R.dimen.hoff_button_height_size_1)
        val lottieHeight = resources.getDimensionPixelSize(R.dimen.hoff_button_height_size_1)

        val centerX = width / 2
        val centerY = height / 2

        // Drawn on every frame even when not loading; alpha 0 then makes it invisible.
        lottieDrawable?.let { drawable ->
            val left = centerX - lottieWidth / 2
            val top = centerY - lottieHeight / 2
            val right = centerX + lottieWidth / 2
            val bottom = centerY + lottieHeight / 2

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }

    companion object
}
