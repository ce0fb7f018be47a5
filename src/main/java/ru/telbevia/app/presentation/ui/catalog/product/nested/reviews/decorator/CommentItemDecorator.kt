package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R

/**
 * Indents each row of a review thread by its depth: [depths] holds one entry per adapter
 * position (0 for the review, 1 for a top-level comment, 2 for a reply to it, ...).
 */
class CommentItemDecorator(private val depths: List<Int>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val depth = depths.getOrNull(position) ?: return
        outRect.left = depth * view.resources.getDimensionPixelSize(R.dimen.dimen_16)
    }
}
