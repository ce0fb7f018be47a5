/*
 * Sets the spacing around each block of the inspiration staggered grid. getItemOffsets takes the
 * first child of the RecyclerView's ConcatAdapter, reads its paged snapshot and chooses insets
 * from the block type at the view's adapter position. Banners and tags get only a top inset, and
 * text blocks get equal left and right insets. Collection blocks get a top inset plus an outer
 * side inset and a narrow inner gap, picked by their grid column. Any other view keeps the zero
 * insets the base call sets.
 */
package ru.telbevia.app.presentation.ui.inspiration

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.telbevia.adapterdelegates.library.adapter.PagedDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationBannerBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlockSmall
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationTagsBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationTextBlock
import ru.telbevia.core_ui.getDimenPixelSize

class InspirationAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    private val bannerTopOffset = context.getDimenPixelSize(R.dimen.dimen_24)
    private val sideOffset = context.getDimenPixelSize(R.dimen.dimen_16)
    private val collectionTopOffset = context.getDimenPixelSize(R.dimen.dimen_12)
    private val collectionGap = context.getDimenPixelSize(R.dimen.dimen_4)

    init {
        paint.color = ContextCompat.getColor(context, R.color.gray_F1F1F1)
        paint.strokeWidth = context.getDimenPixelSize(R.dimen.dimen_1).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast throws if the list's adapter is not a ConcatAdapter. If the first child is not
        // a PagedDelegationAdapter, or it has no snapshot, the view simply stays at zero insets.
        val adapter = parent.adapter as ConcatAdapter
        val pagedAdapter = adapter.adapters[0] as? PagedDelegationAdapter<*>
        pagedAdapter?.let { adapter ->
            adapter.snapshot()?.let { list ->
                val position = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition gives -1 for a view that has no adapter position. The
                // range check skips that case, and it also skips positions past the snapshot, such
                // as items of later adapters in the ConcatAdapter.
                if (position in 0 until list.size) {
                    // The cast requires a StaggeredGridLayoutManager, since spanIndex is read for
                    // every matched view.
                    val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    val column = params.spanIndex
                    when (list[position]) {
                        is InspirationTagsBlock -> {
                            outRect.top = sideOffset
                        }
                        is InspirationTextBlock -> {
                            outRect.left = sideOffset
                            outRect.right = sideOffset
                        }
                        is InspirationCollectionBlock, is InspirationCollectionBlockSmall -> {
                            // A card in column 0 gets sideOffset on the left and collectionGap on
                            // the right, and a card in any other column gets the mirror. Two
                            // adjacent cards are therefore separated by twice collectionGap, while
                            // the screen edges get sideOffset.
                            if (column == 0) {
                                outRect.left = sideOffset
                                outRect.right = collectionGap
                            } else {
                                outRect.left = collectionGap
                                outRect.right = sideOffset
                            }
                            outRect.top = collectionTopOffset
                        }
                        is InspirationBannerBlock -> {
                            outRect.top = bannerTopOffset
                        }
                    }
                }
            }
        }
    }
}
