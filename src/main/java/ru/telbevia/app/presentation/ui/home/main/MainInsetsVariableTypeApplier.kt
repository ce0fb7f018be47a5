/*
 * Selects system bars as the insets type, the same choice MainInsetsTypeApplier makes.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object MainInsetsVariableTypeApplier : (InsetsApplyTypeDsl) -> Unit {

    override fun invoke(builder: InsetsApplyTypeDsl) {
        builder.systemBars()
    }

}
