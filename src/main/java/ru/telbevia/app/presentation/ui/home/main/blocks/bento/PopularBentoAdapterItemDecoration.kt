/*
 * Sets spacing around items in a staggered grid whose adapter is an
 * AsyncListDifferDelegationAdapter, choosing the offsets from each item's span index. The three
 * bento item types are treated the same way: the gap goes on both sides, and the edge spacing goes
 * above the item in span 0 or below it in any other span.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.bento

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.core_ui.getDimenPixelSize

class PopularBentoAdapterItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()
    private val edgeSpacing = context.getDimenPixelSize(R.dimen.dimen_0)
    private val gapSpacing = context.getDimenPixelSize(R.dimen.dimen_4)

    init {
        dividerPaint.apply {
            color = ContextCompat.getColor(context, R.color.gray_F1F1F1)
            strokeWidth = context.getDimenPixelSize(R.dimen.dimen_1).toFloat()
        }
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        // A null adapter or any other adapter type makes the as? cast yield null. The method then
        // returns with only the offsets set by super.
        val diffAdapter = adapter as? AsyncListDifferDelegationAdapter<*>
        val item = diffAdapter?.currentList ?: return
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Rejects RecyclerView.NO_POSITION (-1), which a view being removed can report, and any
        // index past the end of the differ's current list.
        if (adapterPosition < 0 || adapterPosition >= item.size) return

        // Throws ClassCastException unless the RecyclerView uses a StaggeredGridLayoutManager.
        val spanIndex =
            (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex


        // Items of any type not listed here keep the offsets set by super.
        when (val bentoItem = item[adapterPosition]) {
            is BentoItem -> {
                // Both sides get gapSpacing, so two neighbouring items end up two times dimen_4
                // apart.
                outRect.left = gapSpacing
                outRect.right = gapSpacing

                // For example, an item in span 0 gets edgeSpacing above and gapSpacing below,
                // while one in span 1 gets gapSpacing above and edgeSpacing below.
                if (spanIndex == 0) {
                    outRect.top = edgeSpacing
                    outRect.bottom = gapSpacing

                } else {
                    outRect.top = gapSpacing
                    outRect.bottom = edgeSpacing

                }
            }

            is BentoSmallItem -> {
                outRect.left = gapSpacing
                outRect.right = gapSpacing

                if (spanIndex == 0) {
                    outRect.top = edgeSpacing
                    outRect.bottom = gapSpacing

                } else {
                    outRect.top = gapSpacing
                    outRect.bottom = edgeSpacing

                }
            }

            is BentoPromoItem -> {
                outRect.left = gapSpacing
                outRect.right = gapSpacing

                if (spanIndex == 0) {
                    outRect.top = edgeSpacing
                    outRect.bottom = gapSpacing

                } else {
                    outRect.top = gapSpacing
                    outRect.bottom = edgeSpacing

                }
            }

        }
    }
}
