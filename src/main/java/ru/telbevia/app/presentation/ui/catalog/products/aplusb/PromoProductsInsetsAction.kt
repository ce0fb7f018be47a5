/*
 * Sets up status bar insets and hands the type block to PromoProductsTypeInsetsAction, which
 * applies them as padding.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import ru.telbevia.insets.InsetsDsl

private val PromoProductsInsetsAction: InsetsDsl.() -> Unit = {
    type(statusBars = true) {
        PromoProductsTypeInsetsAction()
    }
}
