package ru.telbevia.app.presentation.ui.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a [GridLayoutManager] list: [edgeSpacing] at the outer edges,
 * [horizontalSpacing] between columns and [verticalSpacing] under each cell. Rows that take the
 * full span are left as they are. The offsets are shared out so every column keeps the same width.
 */
class VersatileRangeGridDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize >= spanCount || params.spanSize <= 0) return
        val columns = spanCount / params.spanSize
        val column = params.spanIndex / params.spanSize
        val share = (2 * edgeSpacing + (columns - 1) * horizontalSpacing) / columns
        outRect.left = edgeSpacing + column * (horizontalSpacing - share)
        outRect.right = share - outRect.left
        outRect.bottom = verticalSpacing
    }
}
