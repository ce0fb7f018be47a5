/*
 * Inset setup that requests navigation-bar insets and delegates how they apply to
 * ImageInsetsTypeConfig.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.insets.InsetsDsl

internal object ImageInsetsConfig : (InsetsDsl) -> Unit {

    override fun invoke(dsl: InsetsDsl) {
        dsl.type(
            navigationBars = true,
            typeConfig = ImageInsetsTypeConfig
        )
    }
}
