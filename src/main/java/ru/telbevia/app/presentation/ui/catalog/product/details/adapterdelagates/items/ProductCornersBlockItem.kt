/*
 * Shows a titled block of corner options with the current corner above a nested two-column grid.
 * createDelegate builds the list delegate for such a block. Init sets up the grid and its spacing
 * once per view holder. Bind fills the grid through a fresh inner adapter and passes each click on
 * together with the block's title.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.recyclerview.widget.GridLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockCornersBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductCornersBlockItem(
    override val id: Long,
    val title: String,
    val currentCorner: String,
    val items: List<ProductCornerItem>,
) : Diffable<Long> {
    companion object {
        fun createDelegate(
            onClick: (ProductCornerItem, String) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductCornersBlockItem, ItemKt3BlockCornersBinding>(
                ItemKt3BlockCornersBinding::inflate,
            ) { item, _, _ ->
                item is ProductCornersBlockItem
            }
            builder.stableId { it.id as Long }
            builder.init {
                val offsetBig = context.getDimenPixelSize(R.dimen.dimen_16)
                val offsetSmall = context.getDimenPixelSize(R.dimen.dimen_4)
                binding.items.layoutManager = GridLayoutManager(context, 2)
                // Two-column grid: the outer side of each column gets the larger offset
                binding.items.addOffsetDecoration { rect, view, parent, _ ->
                    val position = parent.getChildAdapterPosition(view)
                    // Even adapter positions get the big left offset and odd ones the big right
                    // offset. For example, position 0 gets 16dp left and 4dp right, and position 1
                    // gets the mirror.
                    when (position % 2) {
                        0 -> {
                            rect.left = offsetBig
                            rect.right = offsetSmall
                        }
                        else -> {
                            rect.left = offsetSmall
                            rect.right = offsetBig
                        }
                    }
                }
            }
            builder.bind {
                val recyclerView = binding.items
                // A new inner adapter is built on every bind, so no inner list state carries over
                // between bound blocks.
                val myAdapter = asyncListDifferDelegationAdapter(
                    ProductCornerItem.delegate {
                        onClick(it, item.title)
                    }
                )
                // sortedBy is stable and puts false before true, and the reverse then moves isLeft
                // items first with their order flipped. For example, [A left, B right, C left]
                // sorts to [B, A, C] and ends as [C, A, B].
                myAdapter.submitItems(item.items.sortedBy { it.isLeft }.toMutableList().apply { reverse() })
                recyclerView.adapter = myAdapter
                binding.title.text = item.title
                binding.currentCorner.text = item.currentCorner
            }
            return builder.build()
        }
    }
}
