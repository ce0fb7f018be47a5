/*
 * Defines one relation row that shows a name, with its value when present, and a factory for the
 * adapter delegate that inflates the row, reports taps and fills in the text on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductRelationKt3Binding

data class ProductRelationItem(
    val name: String,
    val value: String,
    val filter: String,
    val isGoodsInSet: Boolean,
    val haveDescription: Boolean?,
    val deliveryBlock: Boolean?
) : Diffable<String> {

    /**
     * Diffing identifies rows by name alone, so two rows with the same name count as the same
     * item.
     */
    override val id: String = name

    companion object {

        /**
         * The match predicate accepts any ProductRelationItem; filter, isGoodsInSet,
         * haveDescription and deliveryBlock are not read by this delegate.
         */
        fun createDelegate(onClick: (ProductRelationItem) -> Unit): AdapterDelegate<Diffable<String>> {
            val builder = DelegateBuilder<ProductRelationItem, ItemProductRelationKt3Binding>(
                ItemProductRelationKt3Binding::inflate
            ) { item, _, _ -> item is ProductRelationItem }

            builder.init {
                // The click listener is registered once in init, not on every bind, and passes the
                // item to the caller's handler.
                binding.root.setOnClickListener {
                    onClick(item)
                }
            }

            builder.bind {
                // Show "name: value" when a value is present, otherwise only the name
                if (item.value.isNotEmpty()) {
                    // Both name and value are passed as format arguments to the string resource,
                    // so the resource decides how they are joined.
                    binding.textView.text = context.getString(
                        R.string.product_details_binding_item,
                        item.name,
                        item.value
                    )
                } else {
                    binding.textView.text = item.name
                }
            }

            return builder.build()
        }
    }
}
