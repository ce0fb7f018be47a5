/*
 * Models a list row that shows a block of discounts as a nested grid. The companion's delegate
 * builds the adapter delegate for these rows and creates one inner async-differ adapter of
 * DiscountsItem rows. On each bind it wraps every discount in a DiscountsItem, submits that list,
 * and sets up the inner RecyclerView's grid, spacing and adapter.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockDiscountsBinding
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.domain.models.data.StockModel

data class DiscountsBlockItem(
    val discounts: ArrayList<StockModel.DiscountModel>
) : Diffable<Long> {

    companion object {

        fun delegate(
            itemWidth: Int,
            spacingValue: Int,
            gridColumnCount: Int,
            discountClickListener: (model: StockModel.DiscountModel) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<DiscountsBlockItem, BlockDiscountsBinding>(
                BlockDiscountsBinding::inflate,
                { item, _, _ -> item is DiscountsBlockItem }
            )
            // The item's own id serves as the stable id
            builder.stableId { it.id }

            // The adapter is created once per delegate call, so every block bound through this
            // delegate submits its list to this same adapter.
            val adapter = asyncListDifferDelegationAdapter(
                DiscountsItem.delegate(
                    itemWidth = itemWidth,
                    discountClickListener
                )
            )

            builder.bind {
                // Ids are list positions: three discounts become items with ids 0, 1 and 2, so a
                // discount keeps its id only while its position stays the same.
                adapter.submitList(item.discounts.mapIndexed { index, it ->
                    DiscountsItem(
                        id = index.toLong(),
                        discountItem = it
                    )
                })

                with(binding.recyclerView) {
                    layoutManager =
                        GridLayoutManager(context, gridColumnCount, RecyclerView.VERTICAL, false)
                    // The decoration is added only when none exists, so rebinds don't stack extra
                    // spacing. For example, density 2.0 and spacingValue 8 give 16 px gaps.
                    if (itemDecorationCount == 0) {
                        val ItemDecoration =
                            GridSpacingItemDecoration(
                                gridColumnCount,
                                (Utils.getDensity() * spacingValue).toInt(),
                                true
                            )
                        addItemDecoration(ItemDecoration)
                    }

                    // The adapter is attached only once, so later binds just submit new lists to
                    // it.
                    if (this.adapter == null) {
                        this.adapter = adapter
                    }
                }
            }
            return builder.build()
        }
    }

    /**
     * Every DiscountsBlockItem has the same id, the block layout's resource id, whatever discounts
     * it holds.
     */
    override val id: Long = R.layout.block_discounts.toLong()
}
