/*
 * Displays a product page row with a title, the current size text and a horizontal list of sizes.
 * delegate() builds the row delegate, which nests a second list adapter for the individual sizes.
 * init connects that adapter and spacing to the inner recycler view. Each bind then pushes new
 * sizes and scrolls to the current one.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductSizesBlockBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.app.presentation.utills.extension.orZero

data class ProductSizesBlockItem(
    val title: String,
    val currentSize: String,
    val items: List<ProductSizeItem>
) : Diffable<Long> {

    // Same stable id for every sizes block
    override val id: Long = 2131558942L

    companion object {
        fun delegate(onClick: (ProductSizeItem) -> Unit): AdapterDelegate<Diffable<Long>> {
            return DelegateBuilder<ProductSizesBlockItem, ItemProductSizesBlockBinding>(
                ItemProductSizesBlockBinding::inflate
            ) { item, _, _ -> item is ProductSizesBlockItem }.apply {
                // Every instance returns the same fixed id, so the outer list treats any sizes
                // block as one row.
                stableId { it.id }

                // This adapter is created once per delegate() call, outside init and bind, so each
                // bind reuses it.
                val adapter = asyncListDifferDelegationAdapter(ProductSizeItem.delegate(onClick))

                init {
                    view.itemsRecyclerView.adapter = adapter
                    view.itemsRecyclerView.addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                }

                // Example: a size marked current at index 2 scrolls to position 2 with zero
                // offset. With none marked, takeIf turns the -1 into null before orZero picks the
                // position.
                bind {
                    adapter.setItems(item.items)
                    view.titleText.text = item.title
                    view.currentSizeText.text = item.currentSize
                    // Index of the current size, or null when none is marked
                    val current = item.items.indexOfFirst { it.isCurrent }.takeIf { it != -1 }
                    (view.itemsRecyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(current.orZero(), 0)
                }
            }.build()
        }
    }
}
