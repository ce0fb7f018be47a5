/*
 * Renders a home-page block of new stocks as a horizontal, snapping carousel of cards and reports
 * clicks and snap changes to the caller. The delegate sets up the inner list once, with its snap
 * helper, scroll listener and adapter. Each bind submits trimmed cards and then restores or resets
 * the scroll position. The block title is held in a shared variable that the click and snap
 * callbacks read when they fire.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.new_stocks

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.BlockNewStocksBinding
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.StockProductModel

@StabilityInferred(parameters = 0)
data class NewStocksBlockItem(
    override val id: Long,
    private val newStocks: NewStocksModel?
) : Diffable<Long> {

    companion object {

        /**
         * itemWidth goes to each card, and all four callbacks receive the current block title as
         * blockTitleExtra.
         */
        fun delegate(
            itemWidth: Int,
            toProduct: (stockProduct: StockProductModel, blockTitle: String, blockTitleExtra: String?) -> Unit,
            toCategory: (stockContent: StockContentModel, sliderIndex: Int, blockTitleExtra: String?) -> Unit,
            toLink: (stockContent: StockContentModel, sliderIndex: Int, blockTitleExtra: String?) -> Unit,
            sliderPaged: (stockContent: StockContentModel, sliderIndex: Int, blockTitleExtra: String?) -> Unit
        ) = stableIdDelegate<NewStocksBlockItem, BlockNewStocksBinding>(BlockNewStocksBinding::inflate) {

            // Set on init and on every bind; callbacks read it at fire time, so they pass the
            // title of the item bound then.
            var blockTitle: String? = null

            // Saved when scrolling stops and restored on every bind
            var scrollState: Parcelable? = null
            // Id of the item that scrollState was saved for; bind checks it against the bound
            // item's id before restoring.
            var scrollStateId: Long? = null

            val newStocksAdapter by lazy {
                asyncListDifferDelegationAdapter(
                    NewStocksCardItem.delegate(
                        itemWidth,
                        toProduct = { product: StockProductModel, itemName: String? ->
                            toProduct(product, itemName.orEmpty(), blockTitle)
                        },
                        toCategory = { content, index ->
                            toCategory(content, index, blockTitle)
                        },
                        toLink = { content, index ->
                            toLink(content, index, blockTitle)
                        }
                    )
                )
            }

            init {
                val onScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Saving only when idle records the resting position after a fling or
                        // snap, not intermediate offsets.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                            scrollStateId = item.id
                        }
                    }
                }

                blockTitle = item.newStocks?.title

                val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChanged(position: Int) {
                        // Snap positions are indexes into contents, and a position past the end is
                        // ignored. The reported slider index is 1-based, so snapping to position 0
                        // reports index 1.
                        item.newStocks?.contents?.getOrNull(position)?.let { content ->
                            sliderPaged(content, position + 1, blockTitle)
                        }
                    }
                }

                with(binding.recyclerView) {
                    // LinearSnapHelper refuses to attach to a RecyclerView that already has a
                    // fling listener, so any existing one is cleared first.
                    onFlingListener = null
                    val snapHelper = LinearSnapHelper().apply { attachToRecyclerView(this@with) }
                    attachSnapOnScroll(
                        snapHelper,
                        onSnapPositionChangeListener = onSnapPositionChangeListener
                    )
                    addOnScrollListener(onScrollListener)
                    this.adapter = newStocksAdapter
                }
            }

            bind {
                blockTitle = item.newStocks?.title
                binding.recyclerView.let { recyclerView ->
                    item.newStocks?.contents?.mapIndexed { index, content ->
                        NewStocksCardItem(
                            content.copy(products = content.products.take(3)),
                            index
                        )
                    }.also { newStocksAdapter.submitList(it) }

                    // Runs after submitList so the saved position applies to the new list. Before
                    // the first idle save, scrollState is null. A position saved for another block
                    // is not applied; the carousel starts from the beginning instead.
                    if (scrollStateId == item.id) {
                        recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
                    } else {
                        // A new or different block starts at its first card instead of keeping the
                        // recycled view's offset.
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
        }

    }


}
