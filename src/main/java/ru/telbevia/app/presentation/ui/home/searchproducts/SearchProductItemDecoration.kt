/*
 * Sets spacing around search-screen list items based on each item's type. Each time RecyclerView
 * measures a child, getItemOffsets finds that child's item in the adapter's current list. It then
 * sets the margins from five pixel sizes that are read from dimension resources once, at
 * construction.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.catalog.products.delegates.RecoBlocksItem
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.BlockHeaderItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.HistoryAndPopularHeaderItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchCategoryItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchHistoryItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchSingleProductItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchSuggestionsItem
import ru.telbevia.core_ui.getDimenPixelSize

class SearchProductItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * These sizes are resolved to pixels only once, so they do not follow later configuration
     * changes unless the decoration is recreated.
     */
    private val sectionSpacing: Int = context.getDimenPixelSize(R.dimen.dimen_22)
    private val blockHeaderSpacing: Int = context.getDimenPixelSize(R.dimen.dimen_16)
    private val headerBottomSpacing: Int = context.getDimenPixelSize(R.dimen.dimen_10)
    private val itemSpacing: Int = context.getDimenPixelSize(R.dimen.dimen_6)
    private val horizontalSpacing: Int = context.getDimenPixelSize(R.dimen.dimen_4)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Offsets are only set for an AsyncListDifferDelegationAdapter. With any other adapter, or
        // no adapter, they stay as super left them.
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>> ?: return
        val items = adapter.currentList ?: return
        // A view that is being removed or is not yet bound reports NO_POSITION (-1), and the range
        // check below skips it.
        val position = parent.getChildAdapterPosition(view)

        if (position !in items.indices) return

        // Every item in range gets these side offsets, including types the when below does not
        // match. Those types keep zero top and bottom.
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        when (val item = items[position]) {
            is HistoryAndPopularHeaderItem -> {
                // Vertical offsets of neighbours add up, so a header after a history item gets
                // itemSpacing plus sectionSpacing above it.
                outRect.top = sectionSpacing
                outRect.bottom = headerBottomSpacing
            }
            is SearchHistoryItem -> {
                outRect.bottom = itemSpacing
                outRect.top = itemSpacing
            }
            is SearchSuggestionsItem -> {
                outRect.bottom = itemSpacing
                outRect.top = itemSpacing
            }
            is SearchCategoryItem -> {
                outRect.bottom = itemSpacing
                outRect.top = itemSpacing
            }
            is SearchSingleProductItem -> {
                // A single product only gets space below, which adds to any top offset of the next
                // item.
                outRect.bottom = sectionSpacing
            }
            is RecoBlocksItem -> {
                // Recommendation blocks only get space above; their bottom offset stays zero.
                outRect.top = sectionSpacing
            }
            is ProductCardItem -> {
                // Product cards reuse horizontalSpacing vertically, so two adjacent cards are
                // twice that value apart.
                outRect.bottom = horizontalSpacing
                outRect.top = horizontalSpacing
            }
            is BlockHeaderItem -> {
                // A block header has sectionSpacing above it and blockHeaderSpacing between it and
                // its content.
                outRect.top = sectionSpacing
                outRect.bottom = blockHeaderSpacing
            }
        }
    }
}
