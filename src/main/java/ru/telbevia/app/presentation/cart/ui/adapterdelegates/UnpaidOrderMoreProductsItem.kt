/*
 * Shows a line telling how many more products an order has beyond those listed, worded with a
 * plural string chosen by that count.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartUnpaidOrderMoreProductsBinding

data class UnpaidOrderMoreProductsItem(
        override val id: Long = R.layout.item_cart_unpaid_order_more_products.toLong(),
        val moreProductsCount: Int,
) : Diffable<Long> {

    companion object {

        fun createDelegate() =
                stableIdDelegate<UnpaidOrderMoreProductsItem, ItemCartUnpaidOrderMoreProductsBinding>(ItemCartUnpaidOrderMoreProductsBinding::inflate) {
                    bind {
                        // The count is passed twice, once to pick the plural form and once as the
                        // format argument.
                        binding.moreProductsTextView.text = context.resources.getQuantityString(
                                R.plurals.cart_more_products, item.moreProductsCount, item.moreProductsCount
                        )
                    }
                }
    }
}
