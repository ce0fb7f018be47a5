/*
 * Models the screen as loading, an error message, or content made of header, body and footer.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState

sealed class ProductDetailsState {
    object Loading : ProductDetailsState()
    data class Error(val message: String) : ProductDetailsState()
    /**
     * The body holds mixed item types for the details list.
     */
    data class Content(
        val header: HeaderState,
        val body: List<Any>,
        val footer: FooterState
    ) : ProductDetailsState()
}
