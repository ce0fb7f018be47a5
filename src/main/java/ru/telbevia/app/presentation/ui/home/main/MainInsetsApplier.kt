/*
 * Configures insets to add bottom padding, and MainInsetsTypeApplier chooses which insets types
 * apply.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.insets.InsetsDsl

internal object MainInsetsApplier : (InsetsDsl) -> Unit {

    override fun invoke(builder: InsetsDsl) {
        builder.padding(
            addPaddingBottom = true,
            block = MainInsetsTypeApplier
        )
    }

}
