/*
 * A block item that puts a whole list of attribute rows into one row of the parent list, with a
 * link to all attributes. delegate() wires a nested RecyclerView to its own async-differ adapter,
 * adds a divider and hooks the click callback in init. Each bind hands the block's attributes to
 * that nested adapter, which diffs them by attribute name.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductAttributesBlockBinding
import ru.telbevia.core_ui.addDivider

data class ProductAttributesBlockItem(
    val items: List<ProductAttributeItem>
) : Diffable<Long> {
    /**
     * The id is taken from the block's layout resource, so every block instance has the same id
     * and a new block is diffed as an update of the old one.
     */
    override val id: Long = R.layout.item_product_attributes_block.toLong()

    companion object {
        fun delegate(
            onToAllAttributesClick: () -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            return stableIdDelegate<ProductAttributesBlockItem, ItemProductAttributesBlockBinding>(
                ItemProductAttributesBlockBinding::inflate
            ) {
                // Declared in the same scope as init and bind, which share it: init attaches it to
                // the nested list and bind feeds it items.
                val productAttributesAdapter = asyncListDifferDelegationAdapter(
                    ProductAttributeItem.delegate()
                )
                init {
                    with(binding) {
                        rvItems.addDivider(R.drawable.divider_item_color, 1)
                        rvItems.adapter = productAttributesAdapter
                        tvToAllAttributes.setOnClickListener {
                            onToAllAttributesClick()
                        }
                    }
                }
                bind {
                    // submitList diffs the new attributes against the ones already shown, so
                    // rebinding with equal items leaves the nested rows unchanged.
                    productAttributesAdapter.submitList(item.items)
                }
            }
        }
    }
}
