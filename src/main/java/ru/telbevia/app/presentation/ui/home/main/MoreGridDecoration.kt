/*
 * Spaces items as a spanCount-column grid, counting columns from a start adapter position that
 * setStartPosition can change later. Items before that position get no offsets, and a start of -1
 * turns all offsets off. Only the first grid row gets top spacing.
 */
package ru.telbevia.app.presentation.ui.home.main

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MoreGridDecoration(
    private var startPosition: Int,
    private val spanCount: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {
    fun setStartPosition(startPosition: Int) {
        this.startPosition = startPosition
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (startPosition == -1) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position < startPosition) {
            return
        }
        val adjustedPosition = position - startPosition
        val column = adjustedPosition % spanCount

        // With spacing 8 and spanCount 3, column 0 gets left 16 and right 4, and column 2 gets
        // left 4 and right 16.
        outRect.left = if (column == 0) spacing * 2 else spacing / 2
        outRect.right = if (column == spanCount - 1) spacing * 2 else spacing / 2

        if (adjustedPosition < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
