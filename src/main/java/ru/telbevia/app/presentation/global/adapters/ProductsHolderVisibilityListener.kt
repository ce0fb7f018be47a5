/*
 * When the draw-over view becomes hidden, reports the holder's product with the value 1 through
 * the adapter's trackImageScaledEvent, if that is set; becoming visible does nothing.
 */
package ru.telbevia.app.presentation.global.adapters

import ru.telbevia.core_ui.drawover.DrawOverView

class ProductsHolderVisibilityListener internal constructor(
        private val adapter: ProductsAdapter,
        private val holder: ProductsAdapter.ProductsHolder
) : DrawOverView.VisibilityListener {
    override fun onVisibilityChanged(isVisible: Boolean) = if (!isVisible) {
        adapter.trackImageScaledEvent?.invoke(holder.product, 1)
        Unit
    } else {
    }
}
