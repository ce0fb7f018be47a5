/*
 * Applies the requested insets to the target view as padding.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.insets.InsetsApplyTypeDsl

internal object FeedInsetsTypeConfig : (InsetsApplyTypeDsl) -> Unit {

    override fun invoke(typeDsl: InsetsApplyTypeDsl) {
        typeDsl.padding()
    }
}
