/*
 * UiAction that carries one of the two Source values shown below.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnPreviewArClick(
    val source: Source
) : UiAction() {
    enum class Source {
        AR_INFO_POPUP,
        PRODUCT_HEADER
    }
}
