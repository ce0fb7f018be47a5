/*
 * Sends scroll analytics for the horizontal product list at the bottom of an inspiration's
 * details. On each horizontal scroll it compares the adapter's last index with the last fully
 * visible position. Depending on that ratio, it reports one or two
 * OnScrollItemsDetailedInspiration events to the fragment's view model. Each event carries the
 * inspiration id, name, item count and category ids, read from the view model's current state.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationsFeedEvents.OnScrollItemsDetailedInspiration

/**
 * Аналитика - скроллинг внизу деталей вдохновения
 */
class BottomDetailProductScrollListener(
    private val view: RecyclerView,
    private val fragment: InspirationFeedFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only horizontal movement counts, so callbacks with no horizontal delta are dropped,
        // including purely vertical ones.
        if (dx == 0) return
        val lastCompletelyVisiblePosition =
            (view.layoutManager as? LinearLayoutManager)
                ?.findLastCompletelyVisibleItemPosition() ?: -1
        // A negative value means no item is fully visible, or the layout manager is not a
        // LinearLayoutManager.
        if (lastCompletelyVisiblePosition < 0) return
        // Ratio of the last index to the last fully visible position: with 5 items, position 4
        // gives 4/4 = 1.0, position 2 gives 2.0 and position 1 gives 4.0. Position 0 yields
        // infinity or NaN, which matches neither branch.
        val visibleItemsCount =
            ((recyclerView.adapter?.itemCount ?: 0) - 1) / lastCompletelyVisiblePosition.toDouble()
        when {
            // The end is reached, so the 0.5 and 1.0 depth events are both sent, in that order.
            // Nothing here deduplicates, so every further scroll callback in this state sends them
            // again.
            visibleItemsCount == 1.0 -> {
                // Category ids are joined with the default comma separator, or passed as null when
                // the state has no products.
                fragment.viewModel.onEvent(
                    OnScrollItemsDetailedInspiration(
                        fragment.viewModel.stateFlow.value?.inspiration?.inspirationId ?: "",
                        fragment.viewModel.stateFlow.value?.inspiration?.name ?: "",
                        view.adapter?.itemCount ?: 0,
                        0.5,
                        fragment.viewModel.stateFlow.value?.inspiration?.products
                            ?.map { it.categoryId }
                            ?.joinToString()
                    )
                )
                fragment.viewModel.onEvent(
                    OnScrollItemsDetailedInspiration(
                        fragment.viewModel.stateFlow.value?.inspiration?.inspirationId ?: "",
                        fragment.viewModel.stateFlow.value?.inspiration?.name ?: "",
                        view.adapter?.itemCount ?: 0,
                        1.0,
                        fragment.viewModel.stateFlow.value?.inspiration?.products
                            ?.map { it.categoryId }
                            ?.joinToString()
                    )
                )
            }
            // At least half the list is scrolled, so only the 0.5 event is sent; ratios above 2
            // send nothing.
            visibleItemsCount <= 2 -> {
                fragment.viewModel.onEvent(
                    OnScrollItemsDetailedInspiration(
                        fragment.viewModel.stateFlow.value?.inspiration?.inspirationId ?: "",
                        fragment.viewModel.stateFlow.value?.inspiration?.name ?: "",
                        view.adapter?.itemCount ?: 0,
                        0.5,
                        fragment.viewModel.stateFlow.value?.inspiration?.products
                            ?.map { it.categoryId }
                            ?.joinToString()
                    )
                )
            }
        }
    }
}
