/*
 * Models a product-screen block with a title, a current-corner label and a two-column grid of
 * corner items. createDelegate builds the list delegate for it. Grid and spacing are set up once
 * per inflated view in init, and each bind pushes the block's items into a nested adapter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.recyclerview.widget.GridLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductKt3BlockCornersBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize

internal data class ProductCornersBlockItem(
    val title: String,
    val currentCorner: String,
    val items: List<ProductCornerItem>,
) : Diffable<Long> {

    /**
     * The id is the layout resource id, so every instance of this block shares one id, and diffing
     * treats any two as the same item.
     */
    override val id = R.layout.item_product_kt3_block_corners.toLong()

    companion object {

        fun createDelegate(
            onClick: (ProductCornerItem) -> Unit,
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductCornersBlockItem, ItemProductKt3BlockCornersBinding>(
                ItemProductKt3BlockCornersBinding::inflate,
                { item, _, _ -> item is ProductCornersBlockItem },
            )
            builder.stableId { it.id }
            // Created outside init, so every view holder built by this delegate binds this same
            // nested adapter.
            val adapter = asyncListDifferDelegationAdapter(ProductCornerItem.createDelegate(onClick))
            builder.init {
                val left = context.getDimenPixelSize(R.dimen.dimen_16)
                val right = context.getDimenPixelSize(R.dimen.dimen_4)
                with(binding) {
                    rvItems.layoutManager = GridLayoutManager(context, 2)
                    rvItems.adapter = adapter
                    // Two columns: the wide margin goes on the outer side of each column
                    rvItems.addOffsetDecoration { itemRect, view, parent, _ ->
                        if (parent.getChildAdapterPosition(view) % 2 == 0) {
                            // Even positions (0, 2, …) form the left column and get 16-dimen left
                            // and 4-dimen right offsets. Odd positions mirror them.
                            itemRect.left = left
                            itemRect.right = right
                        } else {
                            itemRect.left = right
                            itemRect.right = left
                        }
                    }
                }
            }

            builder.bind {
                // Sorting by a Boolean puts isLeft = false items first and keeps their order
                // within each group, e.g. [L1, R1, L2] becomes [R1, L1, L2].
                adapter.setItems(item.items.sortedBy { it.isLeft }.toList())
                binding.title.text = item.title
                binding.currentCorner.text = item.currentCorner
            }
            return builder.build()
        }
    }
}
