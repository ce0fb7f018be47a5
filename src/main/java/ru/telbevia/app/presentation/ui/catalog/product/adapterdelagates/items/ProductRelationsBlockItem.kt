/*
 * Groups relation rows into a single block whose root view hosts a nested list. The delegate
 * builds one inner adapter from the row delegate, attaches it and an optional divider when a
 * holder is created, and on each bind swaps in the block's rows.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductRelationsBlockBinding
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.core_ui.getDrawableCompat

data class ProductRelationsBlockItem(
    val productRelationItems: List<ProductRelationItem>
) : Diffable<Long> {

    // Constant stable id for the single relations block
    override val id: Long = 2131558938L

    companion object {

        fun createDelegate(
            onClick: (ProductRelationItem) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductRelationsBlockItem, ItemProductRelationsBlockBinding>(
                ItemProductRelationsBlockBinding::inflate
            ) { item, _, _ -> item is ProductRelationsBlockItem }

            // Diffing is keyed on id, which is the same for every block.
            builder.diffCallback { it.id }

            // The inner adapter is created once per delegate, outside init, so every holder
            // created by this delegate attaches this same adapter instance.
            val adapter = asyncListDifferDelegationAdapter(ProductRelationItem.createDelegate(onClick))

            builder.init {
                with(binding.root) {
                    setAdapter(adapter)

                    val divider = context.getDrawableCompat(R.drawable.divider_item_color)

                    // When the drawable cannot be resolved, the list simply gets no divider.
                    divider?.let {
                        val dividerItemDecoration = DividerItemDecoration(it)
                        addItemDecoration(dividerItemDecoration)
                    }
                }
            }

            builder.bind {
                // Assigning items hands the new list to the async differ, which matches rows
                // against the previous list by their name-based ids.
                adapter.items = item.productRelationItems
            }

            return builder.build()
        }
    }
}
