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
    listenInsets(InsetsDsl().apply(block))
}

internal fun View.listenInsets(dsl: InsetsDsl): Insets {
    val applied = Insets(this, dsl, ViewState(this))
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        applied.apply(insets)
        if (dsl.consume) WindowInsetsCompat.CONSUMED else insets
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
    return applied
}

/**
 * Chooses, side by side, which inset types go into the view's paddings and margins.
 */
class InsetsDsl internal constructor() {

    internal val paddingTypes = SideTypes()

    internal val marginTypes = SideTypes()

    internal var consume = false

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

    /**
     * Adds to the flagged paddings the insets of the types that [block] chooses.
     */
    fun padding(
        addPaddingLeft: Boolean = false,
        addPaddingTop: Boolean = false,
        addPaddingRight: Boolean = false,
        addPaddingBottom: Boolean = false,
        block: (InsetsApplyTypeDsl) -> Unit,
    ) {
        val types = InsetsApplyTypeDsl(0, this).also(block).types
        paddingTypes.add(types, addPaddingLeft, addPaddingTop, addPaddingRight, addPaddingBottom)
    }

    /**
     * Adds to the view's top padding the insets of the types that [type] chooses; with [consume]
     * the insets are not passed on to the view's children.
     */
    fun applyPaddingTopOnRoot(consume: Boolean = false, type: (InsetsApplyTypeDsl) -> Unit) {
        this.consume = this.consume || consume
        padding(addPaddingTop = true, block = type)
    }

    internal fun applyTo(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
        if (!paddingTypes.isEmpty) {
            val paddings = paddingTypes.resolve(insets, initialState.paddings)
            view.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
        }
        val params = view.layoutParams
        if (!marginTypes.isEmpty && params is ViewGroup.MarginLayoutParams) {
            val margins = marginTypes.resolve(insets, initialState.margins)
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
