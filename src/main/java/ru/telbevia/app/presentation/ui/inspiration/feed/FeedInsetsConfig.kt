/*
 * Inset setup that requests navigation-bar insets and delegates how they apply to
 * FeedInsetsTypeConfig.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.insets.InsetsDsl

internal object FeedInsetsConfig : (InsetsDsl) -> Unit {

    override fun invoke(dsl: InsetsDsl) {
        dsl.type(
            navigationBars = true,
            typeConfig = FeedInsetsTypeConfig
        )
    }
}
