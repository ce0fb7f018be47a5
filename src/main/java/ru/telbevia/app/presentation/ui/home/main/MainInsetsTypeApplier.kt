/*
 * Selects system bars as the insets type for the padding that MainInsetsApplier sets up.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object MainInsetsTypeApplier : (InsetsApplyTypeDsl) -> Unit {

    override fun invoke(builder: InsetsApplyTypeDsl) {
        builder.systemBars()
    }

}
