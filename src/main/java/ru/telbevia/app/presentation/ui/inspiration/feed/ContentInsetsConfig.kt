/*
 * Inset setup that requests navigation-bar insets and delegates how they apply to
 * ContentInsetsTypeConfig.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.insets.InsetsDsl

internal object ContentInsetsConfig : (InsetsDsl) -> Unit {

    override fun invoke(dsl: InsetsDsl) {
        dsl.type(
            navigationBars = true,
            typeConfig = ContentInsetsTypeConfig
        )
    }
}
