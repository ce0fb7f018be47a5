/*
 * Forwards the product bound to the promo holder at click time to the adapter's productClicked,
 * tagged "normal".
 */
package ru.telbevia.app.presentation.global.adapters

internal class PromoProductClickAction(
        private val adapter: PromoProductsProgressAdapter,
        private val holder: PromoProductsProgressAdapter.PromoProductsHolder
) : () -> Unit {
    override fun invoke() {
        // The id is passed twice, and only the first copy falls back to an empty string when no
        // product is bound.
        adapter.productClicked(
                holder.product?.articul,
                holder.product?.id ?: "",
                holder.product?.discountId,
                holder.product?.categoryId,
                holder.product?.categoryTitle,
                holder.product?.id,
                holder.product?.name, "normal"
        )
    }

}
