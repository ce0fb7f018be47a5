/*
 * Forwards the received image position unchanged as OnSwipeProductImage to the wrapped handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeProductImage

internal class SwipeProductImageHandler(handler: (Any) -> Unit) :
    (Int) -> Unit by { handler(OnSwipeProductImage(it)) }
