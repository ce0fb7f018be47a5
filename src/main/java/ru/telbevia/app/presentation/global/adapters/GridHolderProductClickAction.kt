/*
 * Forwards a tap on a grid product card to the adapter's product click listener, reading the
 * holder's bound product at tap time; with no product bound, the second argument becomes empty and
 * the others null.
 */
package ru.telbevia.app.presentation.global.adapters

internal class GridHolderProductClickAction(
    private val adapter: ProductsProgressAdapter,
    private val holder: ProductsProgressAdapter.ProductsGridHolder
) : () -> Unit {
    override fun invoke() {
        adapter.productClickListener(
            holder.product?.articul,
            holder.product?.id ?: "",
            holder.product?.discountId,
            holder.product?.categoryId,
            holder.product?.categoryTitle,
            holder.product?.id,
            holder.product?.name,
            "normal"
        )
    }
}
