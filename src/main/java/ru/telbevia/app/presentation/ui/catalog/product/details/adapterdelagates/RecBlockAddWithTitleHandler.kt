/*
 * Builds OnAddItemFromRecBlockClick from a ready ProductSmall, a RetailRocketType and a title
 * supplied by the caller, with the second argument always false.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * Passes four arguments, so any later parameters, such as the markup id sent by
 * RecBlockAddItemHandler, take their defaults.
 */
internal class RecBlockAddWithTitleHandler(handler: (Any) -> Unit) :
    (ProductSmall, RetailRocketType, String) -> Unit by { product: ProductSmall, retailRocketType: RetailRocketType, title: String ->
        handler(
            OnAddItemFromRecBlockClick(
                product,
                false,
                retailRocketType,
                title
            )
        )
    }
