/*
 * Adds a top inset above each detail collection block in a list whose ConcatAdapter has a paged
 * delegation adapter as its first child. Every other block keeps the zero insets set by the base
 * call. So does any view whose position lies outside that adapter's snapshot.
 */
package ru.telbevia.app.presentation.ui.inspiration

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.PagedDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.core_ui.getDimenPixelSize

class InspirationDetailAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    private val topOffset = context.getDimenPixelSize(R.dimen.dimen_12)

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
        // The cast throws if the adapter is not a ConcatAdapter. A missing paged adapter or
        // snapshot leaves the offsets at zero.
        val adapter = parent.adapter as ConcatAdapter
        val pagedAdapter = adapter.adapters[0] as? PagedDelegationAdapter<*>
        pagedAdapter?.let { adapter ->
            adapter.snapshot()?.let { list ->
                val position = parent.getChildAdapterPosition(view)
                // A position of -1 is skipped, and so is any position beyond the snapshot, such as
                // items from adapters placed after the first one.
                if (position in 0 until list.size) {
                    when (list[position]) {
                        is InspirationDetailCollectionBlock -> {
                            outRect.top = topOffset
                        }
                    }
                }
            }
        }
    }
}
