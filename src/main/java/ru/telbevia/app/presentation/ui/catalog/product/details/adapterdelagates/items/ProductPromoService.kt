/*
 * Wraps a product promo group so that a list adapter built with the delegate DSL can show it as a
 * service row. The delegate's `bind` shows only the selected item's name, and `init` forwards taps
 * on the info icon with the currently bound item. The id comes from the group id, and equality and
 * hash come from the group.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemPromoServiceBinding
import ru.telbevia.domain.models.domain.Product

class ProductPromoService(val group: Product.Promo.Group) : Diffable<Int> {

    companion object {

        fun createDelegate(
            onInfoClick: (ProductPromoService) -> Unit
        ) = DelegateBuilder<ProductPromoService, ItemPromoServiceBinding>(
            ItemPromoServiceBinding::inflate,
            // only items of this type are handled by the delegate
            { item, _, _ -> item is ProductPromoService }
        ).apply {
            init {
                // `item` is read when the icon is tapped, not when the listener is set.
                binding.freeServiceInfoIcon.setOnClickListener { onInfoClick(item) }
            }

            bind {
                binding.apply {
                    serviceNameText.text = item.group.selectedItem.name
                }
            }
        }.build()
    }

    override val id = group.id

    /**
     * Only the group decides equality, matching `hashCode` below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPromoService) return false

        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        return group.hashCode()
    }

    override fun toString(): String {
        return "ProductPromoService(group=$group)"
    }
}
