/*
 * Computes the spacing around each item of the home screen grid. It looks up each child's item in
 * the first adapter of the RecyclerView's ConcatAdapter and picks offsets from the item's type. A
 * first pass sets a top gap for each block type, and left, right and top gaps for product cards
 * based on their grid column. A second pass then replaces the top gap by looking at the item
 * before the current row, and a last check replaces it again after an orders block. Only offsets
 * are produced; nothing is drawn here.
 */
package ru.telbevia.app.presentation.ui.home.main.decorations

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.PagedDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_mini.BannerMiniBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins.BannerWithPinsBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.bento.BentoBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.header.MainHeaderItem
import ru.telbevia.app.presentation.ui.home.main.blocks.hits.HitsBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.inspiration.MainInspirationBlock
import ru.telbevia.app.presentation.ui.home.main.blocks.new_stocks.NewStocksBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.orders.MainOrdersBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.popular_categories.PopularCategoryBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks.RecoBlocksBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.StoriesBlockItem
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.domain.models.domain.PopularCategoryBento

/**
 * Expects a RecyclerView whose adapter is a ConcatAdapter and whose layout manager is a
 * GridLayoutManager; the plain as-casts in getItemOffsets throw a ClassCastException for anything
 * else.
 */
class HomeAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    /**
     * Gap sizes in pixels, resolved once from dimension resources when the decoration is built and
     * reused for every item.
     */
    private val largeSpacing = context.getDimenPixelSize(R.dimen.dimen_24)
    private val mediumSpacing = context.getDimenPixelSize(R.dimen.dimen_16)

    private val smallSpacing = context.getDimenPixelSize(R.dimen.dimen_8)
    private val tinySpacing = context.getDimenPixelSize(R.dimen.dimen_4)

    init {
        paint.color = ContextCompat.getColor(context, R.color.gray_F1F1F1)
        paint.strokeWidth = context.getDimenPixelSize(R.dimen.dimen_1).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call clears outRect to zero, so any side not set below stays at zero.
        super.getItemOffsets(outRect, view, parent, state)

        //достал список элементов в адаптере по определенному индексу
        val adapterList = parent.adapter as ConcatAdapter

        (adapterList.adapters[0] as? PagedDelegationAdapter<*>)?.let { mainAdapter ->
            mainAdapter.snapshot()?.let { itemSnapshotList ->
                //текущая позиция в списке
                val currentChildAdapterPosition = parent.getChildAdapterPosition(view)
                // Positions come from the whole ConcatAdapter but are used as indices into the
                // first adapter's snapshot, so they only match items of that first adapter.
                // Children past the snapshot size, or at NO_POSITION (-1) while being removed,
                // keep zero offsets.
                if (currentChildAdapterPosition >= 0 && currentChildAdapterPosition < itemSnapshotList.size) {
                    // Column count, used below to tell whether a card ends at the right edge.
                    val columnCount = (parent.layoutManager as GridLayoutManager).spanCount

                    val layoutParam: GridLayoutManager.LayoutParams =
                        view.layoutParams as GridLayoutManager.LayoutParams
                    // spanIndex is the first column this child occupies, and spanSize is how many
                    // columns it covers.
                    val spanIndex = layoutParam.spanIndex
                    val spanSize = layoutParam.spanSize
                    // First pass: most block types get the large top gap and orders blocks the
                    // medium one, while unlisted types keep zero. The checks further down can
                    // still replace these tops.
                    when (itemSnapshotList[currentChildAdapterPosition]) {
                        is MainOrdersBlockItem -> {
                            outRect.top = mediumSpacing
                        }
                        is MainHeaderItem -> {
                            outRect.top = largeSpacing
                        }
                        is StoriesBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is BannerMiniBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is HitsBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is PopularCategoryBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is PopularCategoryBento -> {
                            outRect.top = largeSpacing
                        }
                        is ProductCardItem -> {
                            // Outer edges get the medium gap and inner sides the tiny gap. With 2
                            // columns and one-column cards, column 0 gets left medium and right
                            // tiny, and column 1 gets left tiny and right medium, so two tiny
                            // insets meet between the cards.
                            if (spanIndex == 0) {
                                outRect.left = mediumSpacing
                            } else {
                                outRect.left = tinySpacing
                            }
                            if (spanIndex + spanSize == columnCount) {
                                outRect.right = mediumSpacing
                            } else {
                                outRect.right = tinySpacing
                            }
                            // Default gap between rows of cards; the second pass may raise it.
                            outRect.top = smallSpacing
                        }
                        is RecoBlocksBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is BannerWithPinsBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is NewStocksBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        is MainInspirationBlock -> {
                            outRect.top = largeSpacing
                        }
                        is BentoBlockItem -> {
                            outRect.top = largeSpacing
                        }
                        else -> Unit
                    }
                    // предыдущий марджин
                    when {
                        {
                            // The inner when both sets a value and picks a branch. For a product
                            // card whose look-back item is neither a card nor a header, it sets
                            // the large top and returns false, which skips the header check. The
                            // look-back index is position minus (spanIndex + spanSize). With 2
                            // columns and a hits block at position 5, the cards at 6 and 7 both
                            // look at 5 (6 minus 1, 7 minus 2), so both get the large top.
                            // getOrNull gives null for a negative index, so a card at position 0
                            // also gets the large top.
                            when {
                                //если текущий элемент списка не является типом ProductCardItem, не нужно отступ margin
                                itemSnapshotList[currentChildAdapterPosition] is ProductCardItem &&
                                        (itemSnapshotList.getOrNull(currentChildAdapterPosition - (spanIndex + spanSize)) !is ProductCardItem) &&
                                        // если предыдущий элемент первый, то сверху не нужно
                                        (itemSnapshotList.getOrNull(currentChildAdapterPosition - (spanIndex + spanSize)) !is MainHeaderItem) -> {
                                    outRect.top = largeSpacing
                                    false
                                }
                                else -> true
                            }
                        }.invoke() -> {
                            //если предыдущий элемент является заголовком, отступ средний
                            if (
                                itemSnapshotList.getOrNull(currentChildAdapterPosition - (spanIndex + spanSize)) is MainHeaderItem
                            ) {
                                // Reached for any item type, not only cards, when the look-back
                                // item is a header; a card under another card keeps its small top.
                                outRect.top = mediumSpacing
                            }
                        }
                    }
                    // предыдущий марджин
                    if (itemSnapshotList.getOrNull(currentChildAdapterPosition - 1) is MainOrdersBlockItem) {
                        // Checked last, so an item right after an orders block always ends with
                        // the medium top, whatever the earlier passes chose.
                        outRect.top = mediumSpacing
                    }
                }

            }

        }
    }
}
