package ru.telbevia.insets

import androidx.core.view.WindowInsetsCompat

/**
 * Says on which sides the insets of the types chosen in [InsetsDsl.type] are applied. With no side
 * given, all four are.
 */
class InsetsApplyTypeDsl internal constructor(
    types: Int,
    private val dsl: InsetsDsl,
) {

    internal var types: Int = types
        private set

    /** Adds the system bars to the chosen types. */
    fun systemBars() {
        types = types or WindowInsetsCompat.Type.systemBars()
    }

    /** Adds the status bar to the chosen types. */
    fun statusBars() {
        types = types or WindowInsetsCompat.Type.statusBars()
    }

    fun padding(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
    ) {
        dsl.paddingTypes.addSides(left, top, right, bottom, horizontal, vertical)
    }

    fun margin(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
    ) {
        dsl.marginTypes.addSides(left, top, right, bottom, horizontal, vertical)
    }

    private fun InsetsDsl.SideTypes.addSides(
        left: Boolean,
        top: Boolean,
        right: Boolean,
        bottom: Boolean,
        horizontal: Boolean,
        vertical: Boolean,
    ) {
        val all = !(left || top || right || bottom || horizontal || vertical)
        add(
            types,
            left = all || left || horizontal,
            top = all || top || vertical,
            right = all || right || horizontal,
            bottom = all || bottom || vertical,
        )
    }
}
