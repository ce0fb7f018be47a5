/*
 * Pads the root view's top by the insets InsetsTypeConfigurator selects, with consume set.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.insets.InsetsDsl

internal object InsetsConfigurator : (InsetsDsl) -> Unit {

    override fun invoke(dsl: InsetsDsl) {
        dsl.applyPaddingTopOnRoot(consume = true, type = InsetsTypeConfigurator)
    }
}
