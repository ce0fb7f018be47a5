/*
 * Holds an inset type block that applies the insets as padding.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import ru.telbevia.insets.InsetsApplyTypeDsl

internal val PromoProductsTypeInsetsAction: InsetsApplyTypeDsl.() -> Unit = {
    padding()
}
