/*
 * Shows a row in the cart holding a horizontally scrolling list of unpaid orders. The outer
 * delegate builds the inner adapter once per view holder in init, handing it the ticker and the
 * three callbacks for each order entry. Each bind then passes the row's items to that inner
 * adapter.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import kotlinx.coroutines.flow.Flow
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemUnpaidOrderListBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class UnpaidOrderListItem(
    val items: List<Diffable<Long>>
) : Diffable<Long> {

    /**
     * The id comes from the layout resource, so every instance has the same id, whatever items it
     * holds.
     */
    override val id: Long = R.layout.item_unpaid_order_list.toLong()

    companion object {

        fun delegate(
                ticker: Flow<Long>,
                onStopTimer: (orderId: String) -> Unit,
                onItemClick: (orderId: String) -> Unit,
                onPayClick: (orderId: String, totalSum: Double) -> Unit
        ) =
                stableIdDelegate<UnpaidOrderListItem, ItemUnpaidOrderListBinding>(ItemUnpaidOrderListBinding::inflate) {
                    init {
                        // This is built once per view holder rather than on each bind, so the
                        // ticker and callbacks captured here are the ones given to delegate.
                        val unpaidOrderItemAdapter = asyncListDifferDelegationAdapter(
                                UnpaidOrderItemRedesign.delegate(ticker, onStopTimer, onItemClick, onPayClick)
                        )

                        binding.unpaidOrdersRecycler.run {
                            adapter = unpaidOrderItemAdapter
                            // The decoration is added in init because adding it in bind would
                            // stack one more spacing on each rebind.
                            addItemDecoration(
                                SpaceItemDecoration(
                                    binding.root.context.getDimenPixelSize(R.dimen.dimen_8),
                                    SpaceItemDecoration.Orientation.HORIZONTAL
                                )
                            )
                        }
                    }

                    // The safe cast yields null if the recycler holds some other adapter, and then
                    // nothing is submitted.
                    bind {
                        (binding.unpaidOrdersRecycler.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitItems(item.items)
                        // Return the horizontal list to its start once the new items are laid out
                        binding.unpaidOrdersRecycler.post { binding.unpaidOrdersRecycler.scrollToPosition(0) }
                    }
                }
    }
}
