package ru.telbevia.insets

/**
 * Says on which sides the insets of the types chosen in [InsetsDsl.type] are applied. With no side
 * given, all four are.
 */
class InsetsApplyTypeDsl internal constructor(
    private val types: Int,
    private val dsl: InsetsDsl,
) {

    fun padding(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
    ) {
        dsl.padding.addSides(left, top, right, bottom, horizontal, vertical)
    }

    fun margin(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
    ) {
        dsl.margin.addSides(left, top, right, bottom, horizontal, vertical)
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
