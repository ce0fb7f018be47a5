package ru.telbevia.app.presentation.ui.inspiration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.core_ui.getDimenPixelSize

/**
 * Gaps of the two-column similar-products grid in the inspiration bottom sheet.
 */
class InspirationsBottomDetailSimilarAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val halfGap = context.getDimenPixelSize(R.dimen.dimen_4)
    private val topOffset = context.getDimenPixelSize(R.dimen.dimen_12)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Left column gets the gap on its right, the right column on its left.
        if (position % 2 == 0) outRect.right = halfGap else outRect.left = halfGap
        if (position >= 2) outRect.top = topOffset
    }
}
