/*
 * Reacts to scroll state changes in a grid card's inner image list: reports each idle state to the
 * adapter and records on the shared product object which image is showing.
 */
package ru.telbevia.app.presentation.global.adapters

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.domain.models.domain.ProductSmall

class GridHolderScrollListener(
    private val adapter: ProductsProgressAdapter,
    private val holder: ProductsProgressAdapter.ProductsGridHolder,
    private val small: ProductSmall
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.onScrollIdle()
        }

        // The position may belong to a partly visible item, and -1 means nothing is laid out, in
        // which case the stored image stays as it was.
        val firstCompletelyVisible = holder.layoutManager.findFirstVisibleItemPosition()
        if (firstCompletelyVisible >= 0) {
            small.lastVisibleImage = holder.imagesAdapter?.getImageAt(firstCompletelyVisible)
        }
    }
}
