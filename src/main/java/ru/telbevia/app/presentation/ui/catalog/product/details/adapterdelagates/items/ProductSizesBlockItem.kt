/*
 * Shows the product's size picker as one list row: a title, the current size label and a nested
 * horizontal list of sizes. The factory builds the row delegate. Creating the row's view sets up
 * the nested adapter and spacing once. Binding the row passes the sizes to the nested adapter,
 * sets both labels and scrolls the nested list to the size flagged current.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockSizesBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.intOrZero

data class ProductSizesBlockItem(
    val title: String,
    val currentSize: String,
    val items: List<ProductSizeItem>
) : Diffable<Long> {

    /**
     * The id is a constant, so every sizes block has the same id and the differ treats any two of
     * them as the same row.
     */
    override val id: Long = R.id.pd3_block_sizes.toLong()

    /**
     * Another sizes block gets a non-null payload, and any other type gets null.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return if (other is ProductSizesBlockItem) {
            Unit
        } else {
            null
        }
    }

    companion object {
        fun createDelegate(
            onClick: (ProductSizeItem, String) -> Unit
        ) = DelegateBuilder<ProductSizesBlockItem, ItemKt3BlockSizesBinding>(
            ItemKt3BlockSizesBinding::inflate,
            { item, _, _ -> item is ProductSizesBlockItem },
        ).apply {
            stableId { it.id }
            init {
                with(binding) {
                    // The click lambda reads item.title only when a size is clicked, so it reports
                    // the title of the row bound at that moment.
                    rvItems.adapter = asyncListDifferDelegationAdapter(ProductSizeItem.createDelegate { onClick(it, item.title) })
                    rvItems.addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL,
                        )
                    )
                }
            }
            // The safe cast means the sizes are not submitted if the adapter is not an
            // AsyncListDifferDelegationAdapter.
            bind {
                (binding.rvItems.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitItems(item.items)

                binding.tvTitle.text = item.title
                binding.tvCurrentSize.text = item.currentSize

                // Index of the selected size, or null when none is selected
                var currentSizeIndex: Int? = null
                // This finds the first size flagged current: for [S, M(current), L] the index is
                // 1. With no size flagged, the index stays null.
                var index = 0
                for (sizeItem in item.items) {
                    if (sizeItem.isCurrent) {
                        currentSizeIndex = index
                        break
                    }
                    index++
                }

                (binding.rvItems.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    currentSizeIndex.intOrZero(), 0
                )
            }
        }.build()
    }
}
