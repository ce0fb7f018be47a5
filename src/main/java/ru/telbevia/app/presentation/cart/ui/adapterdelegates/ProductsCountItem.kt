/*
 * Models a row showing how many products are available and builds its adapter delegate, which
 * accepts only ProductsCountItem instances and writes a pluralised count into one text view. The
 * id defaults to a constant but can be passed in. Equality and hashing both use the id and the
 * count.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductsCountBinding

class ProductsCountItem(
    private val itemId : Long = 2131559012L,
    val availableCount: Int
) : Diffable<Long> {

    override val id = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsCountItem) return false

        if (itemId != other.itemId) return false
        if (availableCount != other.availableCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        // Uses the usual 31-multiplier mix of the same two fields that equals compares, so equal
        // items hash alike.
        result = 31 * result + availableCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductsCountItem(id=$itemId, availableCount=$availableCount)"
    }


    companion object {
        fun delegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductsCountItem, ItemProductsCountBinding>(
                ItemProductsCountBinding::inflate
            ) { item, _, _ -> item is ProductsCountItem }
            builder.stableId { it.id }
            builder.bind {
                with(itemView) {
                    // availableCount both selects the plural form and fills the format argument;
                    // for 3, the quantity rule for 3 picks the form and 3 is substituted into it.
                    binding.availableCountTextView.text = itemView.resources.getQuantityString(
                        R.plurals.checkout_products_count,
                        item.availableCount,
                        item.availableCount
                    )
                }
            }
            return builder.build()
        }
    }
}
