/*
 * Shows a horizontal list of stock blocks as one item in a concatenated home feed and passes the
 * click callbacks on to an inner StocksAdapter. Two scroll listeners report analytics: one on the
 * outer feed fires seenEvent when this block's view becomes the last fully visible item, and one
 * on the inner list reports the last fully visible stock whenever scrolling stops. The inflated
 * block view is stored in attachedView by onCreateViewHolder and then read by the outer listener's
 * callback. The inner list's layout state is stored on the adapter, so a newly created holder gets
 * its scroll position back.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockStocksRedesignBinding
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.domain.SortParams

internal class StocksBlockAdapter(
    private val stocks: List<Block>,
    private val linkClick: (Int, String, String, String) -> Unit,
    private val articulClick: (Int, String, String) -> Unit,
    private val advertisingClick: (Block) -> Unit,
    private val categoryClick: (Int, String, String, HashMap<String, String>, SortParams) -> Unit,
    private val onStockSliderEvent: (String) -> Unit,
    private val scrollPromoActionBottomEvent: (position: Int, id: String, name: String) -> Unit,
    private val seenEvent: () -> Unit
) : BaseConcatBlockAdapter<Block>() {

    /**
     * Null until the inner list first settles on a valid item; it lives on the adapter rather than
     * the holder so a recreated holder can restore its scroll position.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Only the most recently inflated block view is kept, and only that view is compared against
     * the feed's last fully visible item.
     */
    private var attachedView: View? = null
    /**
     * Stops seenEvent repeating on every scroll step while the block stays last fully visible; it
     * resets once another item takes that place.
     */
    private var seenSent = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // A no-op until onAttachedToRecyclerView replaces it, so scrolls before then report
        // nothing.
        var callback: () -> Unit = {}

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            callback.invoke()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Removing first means attaching again does not register the same listener twice.
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)

            // Example: the block is at position 3 and the feed's last fully visible position is 3,
            // so the event fires once; when position 4 becomes last fully visible the flag clears,
            // and scrolling back fires it again. A position of -1 gives a null view, which never
            // equals a non-null attachedView.
            scrollListener.callback = {
                val lastCompleteIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                val lastCompleteView = layoutManager.findViewByPosition(lastCompleteIndex)
                val isLast = lastCompleteView == attachedView && attachedView != null
                if (isLast) {
                    if (!seenSent) {
                        seenEvent()
                        seenSent = true
                    }
                } else {
                    seenSent = false
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Block> {
        val view = parent.inflate(R.layout.block_stocks_redesign)
        // Recorded so the feed's scroll callback can recognise this block's view.
        attachedView = view
        val viewBinding = BlockStocksRedesignBinding.bind(view)
        return StocksBlockViewHolder(viewBinding)
    }

    inner class StocksBlockViewHolder(
        itemBinding: BlockStocksRedesignBinding
    ) : BaseViewHolder<Block>(itemBinding.root) {

        /**
         * Receives the click callbacks, while the scroll and seen events stay in this adapter.
         */
        private val stocksAdapter: StocksAdapter by lazyValue { StocksAdapter(
            linkClick,
            articulClick,
            categoryClick,
            onStockSliderEvent,
            advertisingClick
        ) }

        init {
            itemBinding.stocksList.adapter = stocksAdapter
            itemBinding.stocksList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Assumes the inner list uses a LinearLayoutManager; the cast throws
                            // otherwise.
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val lastCompletelyVisibleView = layoutManager.findLastCompletelyVisibleItemPosition()
                            // The position is -1 when no item is fully visible; otherwise it must
                            // index stocks. Example: index 2 is reported as position 3, with
                            // stocks[2].id, or an empty string if the id is null.
                            if (lastCompletelyVisibleView >= 0 && lastCompletelyVisibleView < stocks.size) {
                                savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
                                scrollPromoActionBottomEvent(lastCompletelyVisibleView + 1, stocks[lastCompletelyVisibleView].id ?: "", stocks[lastCompletelyVisibleView].name)
                            }
                        }
                    }
                }
            })
            // Restores the saved layout state before the list is submitted.
            itemBinding.stocksList.layoutManager?.onRestoreInstanceState(savedLayoutState)
            stocksAdapter.submitList(stocks)
        }
    }


}
