/*
 * Describes the delivery info screen's states: Loading until the pages are built, then Content
 * with a header and tab pages.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info

import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.model.PageUi

object DeliveryInfoContract{
    sealed class ScreenState {
        data class Content(
            val header: String,
            val pages: List<PageUi>
        ) : ScreenState()
        object Loading : ScreenState()
    }

    abstract class SideEffect
}
