/*
 * Shows a product's attributes as one list row that holds its own nested list. The delegate sets
 * up a nested adapter, a divider and the "all attributes" click once per view holder. On each bind
 * it hands the block's attribute items to that nested adapter. The row's id comes from its layout
 * resource rather than from its contents, so the same row is kept when the attributes change.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.content.ContextCompat
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockAttributesBinding
import ru.telbevia.app.presentation.utills.DividerItemDecoration

data class ProductAttributesBlockItem(
    val items: List<ProductAttributeItem>
) : Diffable<Long> {

    /**
     * The getter reads layoutId when it is called, after construction, so declaring layoutId below
     * it does not leave the id unset.
     */
    override val id: Long
        get() = layoutId

    private val layoutId = R.layout.item_kt3_block_attributes.toLong()

    companion object {
        fun createDelegate(
            onToAllAttributesClick: () -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            return stableIdDelegate<ProductAttributesBlockItem, ItemKt3BlockAttributesBinding>(
                ItemKt3BlockAttributesBinding::inflate
            ) {
                // Each view holder gets one nested adapter, and binding reuses it, so rebinding
                // only submits a new list.
                val attributesAdapter = asyncListDifferDelegationAdapter(
                    ProductAttributeItem.createDelegate()
                )

                init {
                    // If the divider drawable cannot be resolved, the nested list simply gets no
                    // decoration.
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.divider_item_color
                    )?.let { divider ->
                        binding.items.addItemDecoration(
                            DividerItemDecoration(divider)
                        )
                    }

                    binding.items.adapter = attributesAdapter
                    binding.toAllAttributes.setOnClickListener {
                        onToAllAttributesClick.invoke()
                    }
                }

                bind {
                    attributesAdapter.submitItems(item.items)
                }
            }
        }
    }
}
