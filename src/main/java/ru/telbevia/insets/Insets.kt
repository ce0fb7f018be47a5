package ru.telbevia.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * The insets set up on one view: [reapply] puts the last received insets on the view again, the
 * listeners of [doOnApplied] get the top inset each time the insets are applied.
 */
class Insets internal constructor(
    private val view: View,
    private val dsl: InsetsDsl,
    private val initialState: ViewState,
) {

    private var lastInsets: WindowInsetsCompat? = null

    private val listeners = mutableListOf<(Int) -> Unit>()

    internal fun apply(insets: WindowInsetsCompat) {
        lastInsets = insets
        dsl.applyTo(view, insets, initialState)
        val top = topOf(insets)
        listeners.forEach { it(top) }
    }

    fun reapply() {
        lastInsets?.let { dsl.applyTo(view, it, initialState) }
    }

    fun doOnApplied(listener: (Int) -> Unit) {
        listeners += listener
        lastInsets?.let { listener(topOf(it)) }
    }

    private fun topOf(insets: WindowInsetsCompat): Int =
        insets.getInsets(dsl.paddingTypes.top or dsl.marginTypes.top).top
}

/**
 * Chooses the inset types in [compat] that [setPadding] adds to all four paddings.
 */
class InsetsPaddingDsl internal constructor() {

    var compat: Array<Int> = emptyArray()

    fun systemBars(): Int = WindowInsetsCompat.Type.systemBars()

    fun statusBars(): Int = WindowInsetsCompat.Type.statusBars()
}

/**
 * Adds the insets of the types chosen in [block] to the view's paddings each time it receives
 * window insets.
 */
fun View.setPadding(block: InsetsPaddingDsl.() -> Unit): Insets {
    val types = InsetsPaddingDsl().apply(block).compat.fold(0) { acc, type -> acc or type }
    val dsl = InsetsDsl()
    dsl.paddingTypes.add(types, left = true, top = true, right = true, bottom = true)
    return listenInsets(dsl)
}
