/*
 * Inset setup that requests navigation-bar insets and delegates how they apply to
 * DetailInsetsTypeConfig.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.insets.InsetsDsl

internal object DetailInsetsConfig : (InsetsDsl) -> Unit {

    override fun invoke(dsl: InsetsDsl) {
        dsl.type(
            navigationBars = true,
            typeConfig = DetailInsetsTypeConfig
        )
    }
}
