/*
 * Draws a rounded button from an inflated layout and restyles it whenever its state property is
 * assigned. Construction reads size, inverse colours and title text from XML attributes into a
 * copy of the default state. The state setter then calls setStyleForState, which picks colours,
 * clickability and a loading animation by button state, shows either the content or the icon by
 * size, and fills the two text views. A rounded outline clips the view's drawing to its corners.
 */
package com.yandex.pay.core.widgets.buttons

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDrawableFromView
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.typography.R.dimen
import com.yandex.pay.core.widgets.buttons.MainButtonStateView.Size
import com.yandex.pay.core.widgets.buttons.MainButtonStateView.State
import com.yandex.pay.core.widgets.databinding.YpayViewMainButtonBinding

class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: YpayViewMainButtonBinding

    /**
     * Assigning a value stores it and immediately restyles the view, so callers change the
     * button's appearance by setting a new copy of the state.
     */
    @Volatile
    var state: MainButtonStateView = MainButtonStateView.default
        set(value) {
            // The field must be set before restyling, because the enabled and loading styles read
            // isInverseColors from this property rather than from the argument.
            field = value
            setStyleForState(value)
        }

    init {
        val inflater = LayoutInflater.from(context)
        // The binding is inflated before state is assigned below, because the setter touches the
        // binding's views. The property's initial value does not run the setter.
        binding = YpayViewMainButtonBinding.inflate(inflater, this)
        background = getDrawableFromView(R.drawable.main_button_background)
        // This first assignment runs the setter, so the button is styled once during construction.
        state = state.copy(
            size = getSize(attrs),
            isInverseColors = getIsInverseColors(attrs),
            titleText = getTitleText(attrs),
        )
        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    private fun getSize(attrs: AttributeSet?): Size {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)
        try {
            val sizeAttr = typedArray.getInt(R.styleable.MainButton_size, 0)
            // The attribute is used as an index into Size entries. A value of 0 or a missing
            // attribute gives FULL, 1 gives SMALL, and any other value throws
            // IllegalStateException.
            return Size.entries.getOrNull(sizeAttr)
                ?: error("Unsupported size: $sizeAttr")
        } finally {
            typedArray.recycle()
        }
    }

    private fun getIsInverseColors(attrs: AttributeSet?): Boolean {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)
        return try {
            typedArray.getBoolean(R.styleable.MainButton_isInverseColors, false)
        } finally {
            typedArray.recycle()
        }
    }

    private fun getTitleText(attrs: AttributeSet?): String {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)
        return try {
            // A missing attribute yields an empty title.
            typedArray.getString(R.styleable.MainButton_titleText).orEmpty()
        } finally {
            typedArray.recycle()
        }
    }

    private fun setStyleForState(state: MainButtonStateView) {
        when (state.buttonState) {
            State.ENABLED -> setStyleForEnabled()
            State.DISABLED -> setStyleForDisabled()
            State.LOADING -> setStyleForLoading()
        }

        when (state.size) {
            Size.SMALL -> {
                binding.content.hide()
                binding.icon.show()
            }
            Size.FULL -> {
                binding.content.show()
                binding.icon.hide()
            }
        }
        // The subtitle view shows titleText, while the title view shows sublineText and is removed
        // from layout when that is null.
        binding.subtitle.text = state.titleText

        val sublineText = state.sublineText
        if (sublineText != null) {
            binding.title.text = sublineText
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }
    }

    private fun setStyleForDisabled() {
        binding.subtitle.setTextColor(context.getColor(R.color.main_button_text_disabled))
        binding.title.setTextColor(context.getColor(R.color.main_button_text_disabled))
        isEnabled = false
        isClickable = false
        // Clearing the foreground drops any loading animation left from an earlier state.
        foreground = null
    }

    private fun setStyleForEnabled() {
        binding.subtitle.setTextColor(context.getColor(if (state.isInverseColors) R.color.main_button_title_inverse else R.color.main_button_title))
        binding.title.setTextColor(context.getColor(R.color.main_button_subline))
        background = getDrawableFromView(if (state.isInverseColors) R.drawable.main_button_background_inverse else R.drawable.main_button_background)
        isEnabled = true
        isClickable = true
        foreground = null
    }

    /**
     * Leaves isEnabled, the background and the title view's colour as the previous state set them;
     * only clicks are blocked.
     */
    private fun setStyleForLoading() {
        binding.subtitle.setTextColor(context.getColor(if (state.isInverseColors) R.color.main_button_title_loading_inverse else R.color.main_button_title_loading))
        isClickable = false
        val loadingDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.main_button_loading)
        foreground = loadingDrawable
        // If create returns null, the foreground stays null and nothing animates.
        loadingDrawable?.start()
    }

    private inner class MainButtonOutlineProvider : ViewOutlineProvider() {
        /**
         * The radius is read once when the provider is created, while the outline follows the
         * view's current width and height on each call.
         */
        private val cornerRadius = context.resources.getDimensionPixelSize(dimen.main_button_corner_radius)

        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
}
