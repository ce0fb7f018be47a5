/*
 * Forwards a tapped image index and the image list into OnProductImageClick. The third argument is
 * always true for every click from this handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick

internal class ProductImageClickHandler(handler: (Any) -> Unit) :
    (Int, List<String>) -> Unit by { i, images ->
        handler(
            OnProductImageClick(
                i,
                images,
                true
            )
        )
    }
