/*
 * Draws an oval add-to-cart button from an inflated layout of three images and an animation, whose
 * look and clickability follow a three-value state. The state is read from the XML state attribute
 * at construction and can be changed later through the state property. Every real change recolours
 * the images and starts or stops the animation in updateViews. Clicks reach the caller's listener
 * only while the state is DEFAULT, and the state is checked at click time.
 */
package ru.telbevia.core_ui.designcomponents.incartovalbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telbevia.core_ui.R
import ru.telbevia.core_ui.databinding.LayoutInCartButtonViewBinding

class InCartOvalButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class State(val code: Int) {

        DEFAULT(0),
        LOADING(1),
        DISABLED(2);

        companion object {

            /**
             * Maps each code to its constant, so 2 gives DISABLED.
             */
            private val byCode = values().associateBy(State::code)

            // Unknown codes fall back to DEFAULT
            fun fromCode(value: Int): State =
                byCode[value] ?: DEFAULT

        }

    }

    private val binding = LayoutInCartButtonViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    private val normalColor: Int = ContextCompat.getColor(context, R.color.in_cart_oval_button_icon)
    private val disabledColor: Int = ContextCompat.getColor(context, R.color.in_cart_oval_button_background)
    private val loadingColor: Int = ContextCompat.getColor(context, R.color.in_cart_oval_button_background_disabled)
    private val iconColor: Int = ContextCompat.getColor(context, R.color.in_cart_oval_button_icon)
    private val disabledIconColor: Int = ContextCompat.getColor(context, R.color.in_cart_oval_button_icon_disabled)

    var state: State = State.DEFAULT
        set(value) {
            // Setting the same state again skips the redraw, so the animation is not restarted.
            if (field == value) return
            field = value
            updateViews()
        }

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.InCartOvalButton,
            0,
            0,
        ).apply {
            state = State.fromCode(
                getInt(
                    R.styleable.InCartOvalButton_state,
                    State.DEFAULT.code,
                ),
            )
        }.recycle()
        // This call is needed because the attribute value is often DEFAULT, which equals the
        // initial state, and the setter then returns without calling updateViews. Without it, the
        // images would never get their colour filters or animation state on first show.
        updateViews()
    }

    private fun updateViews() {
        val loading = state == State.LOADING
        val disabled = state == State.DISABLED
        // The loader replaces the cart icon while loading
        binding.firstImage.isVisible = !loading
        binding.animation.isVisible = loading
        if (loading) binding.animation.playAnimation() else binding.animation.cancelAnimation()
        binding.thirdImage.setColorFilter(normalColor)
        // The middle image takes loadingColor only when DISABLED and disabledColor in both other
        // states, while the third image keeps the same colour in every state.
        binding.secondImage.setColorFilter(if (disabled) loadingColor else disabledColor)
        binding.firstImage.setColorFilter(if (disabled) disabledIconColor else iconColor)
    }

    // Clicks are delivered only in the DEFAULT state
    override fun setOnClickListener(listener: OnClickListener?) {
        // The wrapper is set on the binding root and checks the state on each click, so a later
        // state change needs no new listener. A null listener still installs a wrapper that does
        // nothing.
        binding.root.setOnClickListener {
            if (state == State.DEFAULT) {
                listener?.onClick(it)
            }
        }
    }

}
