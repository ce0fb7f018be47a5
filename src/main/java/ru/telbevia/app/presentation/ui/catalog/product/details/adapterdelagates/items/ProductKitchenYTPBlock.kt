/*
 * Renders a product-details block whose one view is a list that shows a set of nested rows.
 * `createDelegate` builds the block's delegate and, once per call, the inner adapter for
 * `ProductKitchenYTPItem` rows, passing `onInfoClick` down to those rows. `init` sets up the
 * list's layout manager, adapter and spacing decoration. `bind` hands the block's `items` to that
 * inner adapter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockKitchenYtpBinding
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.domain.models.domain.Product

internal data class ProductKitchenYTPBlock(
    val items: List<Diffable<*>>,
) : Diffable<Long> {
    /**
     * The id comes from the layout resource id, so every instance of this block has the same id.
     */
    override val id: Long = R.layout.item_kt_3_block_kitchen_ytp.toLong()

    companion object {

        fun createDelegate(
            onInfoClick: (Product.Advantages.Item.Hint) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductKitchenYTPBlock, ItemKt3BlockKitchenYtpBinding>(
                ItemKt3BlockKitchenYtpBinding::inflate,
                { item: Diffable<*>, _, _ -> item is ProductKitchenYTPBlock }
            )
            builder.stableId { block -> block.id }

            // Nested list of the block's items
            val adapter = asyncListDifferDelegationAdapter(ProductKitchenYTPItem.createDelegate(onInfoClick))

            // The adapter is created outside `init`, so every view that this delegate inflates is
            // given the same inner adapter instance.
            builder.init {
                val dim24px = context.getDimenPixelSize(R.dimen.dimen_24)
                val dim20px = context.getDimenPixelSize(R.dimen.dimen_20)
                val dim16px = context.getDimenPixelSize(R.dimen.dimen_16)

                // `LinearLayoutManager` with only a context lays the rows out vertically.
                binding.root.layoutManager =
                    LinearLayoutManager(binding.root.context)
                binding.root.adapter = adapter
                // The decoration is added in `init`, which runs once per view. If it were added in
                // `bind`, each rebind would stack another decoration.
                binding.root.addItemDecoration(
                    KitchenYTPSpaceItemDecoration(
                        dim24px,
                        dim24px,
                        dim20px,
                        dim16px
                    )
                )
            }

            // Each bind submits the block's current list. The inner adapter then updates its rows
            // to match that list.
            builder.bind { adapter.submitList(item.items) }

            return builder.build()
        }
    }
}
