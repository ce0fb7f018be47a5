/*
 * Defines a list row that shows the product's colors as a horizontal strip with a title, and
 * builds the adapter delegate for it. The delegate matches only ProductColorsBlockItem. It creates
 * one inner adapter from ProductColorItem's delegate using the click callback. Each holder's init
 * attaches that adapter to its nested list, and each bind sets the title and hands the color list
 * to the inner adapter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductColorsBlockBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductColorsBlockItem(
    val productColorItems: List<ProductColorItem>
) : Diffable<Long> {

    /**
     * The layout resource id is used as the identity, so every instance of this block reports the
     * same id.
     */
    private val layoutId = R.layout.item_product_colors_block

    override val id: Long
        get() = layoutId.toLong()

    companion object {
        fun createDelegate(onClick: (ProductColorItem) -> Unit): AdapterDelegate<Diffable<Long>> {
            // The predicate ignores the provider and the position, and accepts an item only when
            // it is a ProductColorsBlockItem.
            val builder = DelegateBuilder<ProductColorsBlockItem, ItemProductColorsBlockBinding>(
                ItemProductColorsBlockBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int ->
                item is ProductColorsBlockItem
            }

            builder.stableId {
                it.id
            }

            // This adapter is built once per createDelegate call, outside init and bind, so every
            // holder this delegate creates shares it.
            val innerAdapter = asyncListDifferDelegationAdapter(ProductColorItem.createDelegate(onClick))

            builder.init {
                with(binding.itemsList) {
                    layoutManager =
                        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    val innerLineOffset = context.getDimenPixelSize(R.dimen.dimen_8)
                    val edgeLineOffset = context.getDimenPixelSize(R.dimen.dimen_16)
                    // First and last items get the wider edge offset, the rest the inner one on the right
                    addOffsetDecoration { outRect, v, parent, _ ->
                        if (parent.getChildAdapterPosition(v) == 0) {
                            outRect.left = edgeLineOffset
                        }
                        // If no adapter is attached, this falls back to the current child count.
                        // For example, 5 items give lastPosition 4. With a single item, position 0
                        // gets the edge offset on both sides.
                        val lastPosition = (parent.adapter?.itemCount ?: parent.childCount) - 1
                        when (parent.getChildAdapterPosition(v) == lastPosition) {
                            true -> outRect.right = edgeLineOffset
                            false -> outRect.right = innerLineOffset
                        }
                    }
                    adapter = innerAdapter
                }
            }

            builder.bind {
                // If no color is marked current, find returns null and the title text is set to
                // null.
                binding.title.text = this.item.productColorItems.find { it.isCurrent }?.name
                innerAdapter.w(this.item.productColorItems)
            }

            return builder.build()
        }
    }
}
