/*
 * Selects status bars as the inset type for InsetsConfigurator's root top padding.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object InsetsTypeConfigurator : (InsetsApplyTypeDsl) -> Unit {

    override fun invoke(dsl: InsetsApplyTypeDsl) {
        dsl.statusBars()
    }

}
