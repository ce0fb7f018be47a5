/*
 * Declares the callbacks a related-products sheet uses to report being shown or closed, its
 * loading state and product clicks; closing defaults to doing nothing.
 */
package ru.telbevia.app.presentation.ui.catalog.relatedproducts

import ru.telbevia.domain.models.domain.RetailRocketType

interface RelatedProductsSheetCallback {
    fun onSheetShown()
    fun onSheetClosed() {}
    fun setLoading(isLoading: Boolean = false)
    fun onProductClicked(
        articul: String,
        id: String,
        pinSource: String,
        blockName: String,
        retailType: RetailRocketType
    )
}
