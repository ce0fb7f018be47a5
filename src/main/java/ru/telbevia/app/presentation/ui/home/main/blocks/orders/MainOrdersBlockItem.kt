/*
 * Renders the main screen's orders block as one list item that holds a nested horizontal carousel
 * of orders. The delegate sets up the inner RecyclerView once, with a start-aligned snap helper, a
 * horizontal layout manager and an async-diffing adapter of MainOrdersItem. Each bind shows either
 * the carousel or the shimmer depending on status, submits the mapped orders and restores the last
 * idle scroll position. A scroll listener records that position, and getChangePayload hands a
 * changed orders model to the differ.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.orders

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.BlockOrdersMainBinding
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.StartLinearSnapHelper
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.core_ui.clearItemDecorations
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.MainOrder
import ru.telbevia.domain.models.domain.MainOrdersModel
import ru.telbevia.domain.models.domain.MainOrdersModel.Companion.OrdersBlockStatus

data class MainOrdersBlockItem(
    override val id: Long,
    private var ordersModel: MainOrdersModel,
) : Diffable<Long> {

    companion object {

        /**
         * The click callback is passed through unchanged to each inner order card.
         */
        fun createDelegate(
            onClickCard: (MainOrder) -> Unit,
        ): AdapterDelegate<*> = stableIdDelegate<MainOrdersBlockItem, BlockOrdersMainBinding>(BlockOrdersMainBinding::inflate) {

            // Scroll state of the orders carousel, restored on every bind
            var recyclerViewSavedState: Parcelable? = null
            val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // State is saved only when scrolling goes idle, so the restored position
                        // is a settled, snapped one rather than one captured mid-fling.
                        recyclerViewSavedState = recyclerView.layoutManager?.onSaveInstanceState()
                    }
                }
            }

            init {
                val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChanged(position: Int) {
                    }
                }
                with(binding.ordersList) {
                    clearItemDecorations()
                    // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set,
                    // so any existing one is cleared before the helper is attached.
                    onFlingListener = null
                    val snapHelper = StartLinearSnapHelper()
                    snapHelper.attachToRecyclerView(this)
                    attachSnapOnScroll(snapHelper, onSnapPositionChangeListener = onSnapPositionChangeListener)
                    addOnScrollListener(recyclerViewOnScrollListener)
                    layoutManager = LinearLayoutManager(this@init.context, RecyclerView.HORIZONTAL, false)
                    adapter = asyncListDifferDelegationAdapter(MainOrdersItem.createDelegate { order -> onClickCard(order) })
                }
            }

            bind {
                // Example: SHOW with three orders shows the list and hides the shimmer, LOADING
                // with no orders shows only the shimmer, and SHOW with no orders hides both.
                binding.ordersList.setVisibleOrGone(
                    item.ordersModel.orders.isNotEmpty() && item.ordersModel.status == OrdersBlockStatus.SHOW
                )
                binding.shimmer.root.setVisibleOrGone(
                    item.ordersModel.orders.isEmpty() && item.ordersModel.status == OrdersBlockStatus.LOADING
                )
                // True for zero or one order, and every inner item gets the same flag.
                val needLinearLayout = item.ordersModel.orders.size < 2
                val orders = item.ordersModel.orders.map { order ->
                    MainOrdersItem(
                        // -1 when neither identifier is numeric
                        order.orderId?.toLongOrNull() ?: order.orderUID?.toLongOrNull() ?: -1L,
                        order,
                        needLinearLayout,
                    )
                }
                (binding.ordersList.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitList(orders)
                // Runs after each submit so that a rebound block returns to its last idle
                // position; while nothing has been saved yet, the null state is ignored by
                // LinearLayoutManager.
                binding.ordersList.layoutManager?.onRestoreInstanceState(recyclerViewSavedState)
            }
        }
    }

    /**
     * Equal models fall back to the default payload; otherwise this item's orders model becomes
     * the payload.
     */
    override fun getChangePayload(other: Diffable<*>): Any? = if (other is MainOrdersBlockItem) {
        if (ordersModel == other.ordersModel) super.getChangePayload(other)
        else ordersModel
    } else {
        super.getChangePayload(other)
    }
}
