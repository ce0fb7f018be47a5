/*
 * Each time its draw-over view turns invisible, reports the product to its adapter's
 * onProductAction callback with the code 1. Turning visible does nothing, and nothing is reported
 * while that callback is null.
 */
package ru.telbevia.landing.view.product

import ru.telbevia.core_ui.drawover.DrawOverView
import ru.telbevia.landing.model.ProductItem

class ProductVisibilityListener(
    private val adapter: ProductsAdapter,
    private val item: ProductItem,
) : DrawOverView.VisibilityListener {
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            adapter.onProductAction?.invoke(item, 1)
        }
    }
}
