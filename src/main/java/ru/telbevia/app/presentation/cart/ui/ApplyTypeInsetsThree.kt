/*
 * Type config passed by ApplyInsetsThree; it calls margin() on the InsetsApplyTypeDsl with all
 * arguments left at their defaults.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object ApplyTypeInsetsThree : (InsetsApplyTypeDsl) -> Unit {
    private fun applyTypeInsets(it: InsetsApplyTypeDsl) = it.margin()

    override fun invoke(type: InsetsApplyTypeDsl) = applyTypeInsets(type)
}
