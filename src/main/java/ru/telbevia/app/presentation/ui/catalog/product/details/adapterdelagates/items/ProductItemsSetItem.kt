/*
 * Describes one product inside a set as a diffable list item and builds the adapter delegate that
 * renders it. The delegate accepts any ProductItemsSetItem, keys it by articul, forwards row
 * clicks to the caller and, on bind, fills the image, name, both prices, discount and stock status
 * from the item's fields. Whether the old price and discount are visible depends on the two price
 * strings, while the status colour and check mark follow enough.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3SetItemBinding
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductItemsSetItem(
    val articul: Long,
    val image: String,
    val name: String,
    val newPrice: String,
    val oldPrice: String,
    val discountValue: Int,
    val quantityInSet: Int,
    val enough: Boolean,
    val statusText: String,
) : Diffable<Long> {

    /**
     * The id comes from articul alone, so two entries with the same articul share an id even if
     * their other fields differ.
     */
    override val id: Long = articul

    companion object {
        /**
         * The predicate passed to the builder ignores the provider and position and matches purely
         * by type.
         */
        fun createDelegate(onClick: (item: ProductItemsSetItem) -> Unit) =
            DelegateBuilder<ProductItemsSetItem, ItemKt3SetItemBinding>(
                ItemKt3SetItemBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductItemsSetItem }
            ).apply {
                stableId { item -> item.id }

                init {
                    // The whole row is clickable, and onClick receives the builder's item rather
                    // than a copy captured here.
                    binding.root.setOnClickListener {
                        onClick(item)
                    }
                }

                bind {
                    binding.productImage.load(item.image) { crossfade(true) }
                    binding.nameText.text = item.name
                    // Both prices go through the same item_product_price format, with the raw
                    // price string as its only argument.
                    binding.newPriceText.text =
                        context.getString(R.string.item_product_price, item.newPrice)
                    binding.oldPriceText.text =
                        context.getString(R.string.item_product_price, item.oldPrice)

                    // The discount text is written only for a positive discount. Whether
                    // tvDiscount is shown is decided separately below, by comparing the prices
                    // and checking for a positive discount.
                    if (item.discountValue > 0) {
                        // The Int discount is passed straight to item_product_discount.
                        binding.discountText.text =
                            binding.root.context.getString(
                                R.string.item_product_discount,
                                item.discountValue
                            )
                    }

                    binding.statusText.text = item.statusText
                    // The colour is green when enough is true and red otherwise, matching the
                    // check mark below.
                    binding.statusText.setTextColor(
                        binding.root.context.getColorFromRes(
                            if (item.enough)
                                R.color.green_00A55F
                            else
                                R.color.red_hoff
                        )
                    )

                    // The check image is shown only when enough is true and is gone otherwise.
                    binding.checkImage.setVisibleOrGone(item.enough)
                    // Prices are compared as strings, so "100" and "100.0" count as different and
                    // the old price stays visible, as does the discount when it is positive. Only
                    // identical text hides them.
                    binding.oldPriceText.setVisibleOrGone(item.newPrice != item.oldPrice)
                    binding.discountText.setVisibleOrGone(
                        item.newPrice != item.oldPrice && item.discountValue > 0
                    )
                }
            }.build()
    }
}
