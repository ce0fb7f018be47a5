package ru.telbevia.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * Sets up [block] to be applied each time the view receives window insets: the insets of the
 * chosen types are added to the paddings and margins the view had when this was called.
 */
fun View.applyInsets(block: InsetsDsl.() -> Unit) {
    val dsl = InsetsDsl().apply(block)
    val initialState = ViewState(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        dsl.applyTo(view, insets, initialState)
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Chooses, side by side, which inset types go into the view's paddings and margins.
 */
class InsetsDsl internal constructor() {

    internal val padding = SideTypes()

    internal val margin = SideTypes()

    /**
     * Takes the insets of the flagged types; [typeConfig] says where they are applied.
     */
    fun type(
        ime: Boolean = false,
        navigationBars: Boolean = false,
        statusBars: Boolean = false,
        systemGestures: Boolean = false,
        mandatorySystemGestures: Boolean = false,
        displayCutout: Boolean = false,
        captionBar: Boolean = false,
        tappableElement: Boolean = false,
        typeConfig: InsetsApplyTypeDsl.() -> Unit,
    ) {
        var types = 0
        if (ime) types = types or WindowInsetsCompat.Type.ime()
        if (navigationBars) types = types or WindowInsetsCompat.Type.navigationBars()
        if (statusBars) types = types or WindowInsetsCompat.Type.statusBars()
        if (systemGestures) types = types or WindowInsetsCompat.Type.systemGestures()
        if (mandatorySystemGestures) types = types or WindowInsetsCompat.Type.mandatorySystemGestures()
        if (displayCutout) types = types or WindowInsetsCompat.Type.displayCutout()
        if (captionBar) types = types or WindowInsetsCompat.Type.captionBar()
        if (tappableElement) types = types or WindowInsetsCompat.Type.tappableElement()
        InsetsApplyTypeDsl(types, this).typeConfig()
    }

    internal fun applyTo(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
        if (!padding.isEmpty) {
            val paddings = padding.resolve(insets, initialState.paddings)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
        }
        val params = view.layoutParams
        if (!margin.isEmpty && params is ViewGroup.MarginLayoutParams) {
            val margins = margin.resolve(insets, initialState.margins)
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(margins.left, margins.top, margins.right, margins.bottom)
            }
        }
    }

    /**
     * The inset types that go into each side.
     */
    internal class SideTypes {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        val isEmpty: Boolean
            get() = left == 0 && top == 0 && right == 0 && bottom == 0

        fun add(types: Int, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
            if (left) this.left = this.left or types
            if (top) this.top = this.top or types
            if (right) this.right = this.right or types
            if (bottom) this.bottom = this.bottom or types
        }

        fun resolve(insets: WindowInsetsCompat, initial: ViewDimensions): ViewDimensions =
            ViewDimensions(
                left = initial.left + insets.getInsets(left).left,
                top = initial.top + insets.getInsets(top).top,
                right = initial.right + insets.getInsets(right).right,
                bottom = initial.bottom + insets.getInsets(bottom).bottom,
            )
    }
}
