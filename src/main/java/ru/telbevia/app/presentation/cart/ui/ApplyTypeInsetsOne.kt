/*
 * Type config passed by ApplyInsetsOne; it calls padding() on the InsetsApplyTypeDsl with all
 * arguments left at their defaults.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object ApplyTypeInsetsOne : (InsetsApplyTypeDsl) -> Unit {
    private fun applyTypeInsets(it: InsetsApplyTypeDsl) = it.padding()

    override fun invoke(type: InsetsApplyTypeDsl) = applyTypeInsets(type)

}
