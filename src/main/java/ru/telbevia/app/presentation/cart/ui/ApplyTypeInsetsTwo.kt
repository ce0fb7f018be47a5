/*
 * Type config passed by ApplyInsetsTwo; it calls padding on the InsetsApplyTypeDsl with only top
 * set to true, other arguments left at defaults.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object ApplyTypeInsetsTwo : (InsetsApplyTypeDsl) -> Unit {
    private fun applyTypeInsets(it: InsetsApplyTypeDsl) = it.padding(top = true)

    override fun invoke(type: InsetsApplyTypeDsl) = applyTypeInsets(type)
}
