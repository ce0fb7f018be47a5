/*
 * Builds the adapter delegate for the checkout total row, which claims only TotalPriceItem
 * instances, keys rows by id and renders totalPrice through formatNumberRu into the
 * item_product_price string.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutTotalPriceBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu

data class TotalPriceItem(override val id: Long, val totalPrice: Int): Diffable<Long> {

    companion object{
        fun createDelegate() =
            DelegateBuilder<TotalPriceItem, ItemCheckoutTotalPriceBinding>(ItemCheckoutTotalPriceBinding::inflate) { item, _, _ ->
                item is TotalPriceItem
            }.run {

                stableId {
                    it.id
                }

                bind {
                    // The formatted number fills the format argument of item_product_price, so the
                    // text around the number comes from that string resource.
                    binding.totalPrice.setText(context.getString(R.string.item_product_price, item.totalPrice.formatNumberRu()))
                }

                build()
            }
    }
}
