/*
 * Lays out every adapter item in a single row that cannot scroll, with equal gaps between items.
 * onLayoutChildren scraps the old views, then adds, measures and places every item in
 * layoutSpaced. After layout completes, fitChildrenInBounds shifts the whole row back inside the
 * horizontal bounds if it spills over either edge.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanningLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Nothing is laid out during the pre-layout pass or when the adapter is empty, so the
        // scrapped views are not re-added then.
        if (itemCount != 0 && !state.isPreLayout) {
            layoutSpaced(recycler)
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        fitChildrenInBounds()
    }

    /**
     * If the first child starts left of 0, the row is shifted right by that amount; only if it
     * does not, an overflow past the right edge is pulled back left.
     */
    private fun fitChildrenInBounds() {
        if (childCount == 0) {
            return
        }

        val first = getChildAt(0) ?: return
        val last = getChildAt(childCount - 1) ?: return

        val left = getDecoratedLeft(first)
        val right = width - getDecoratedRight(last)

        if (left < 0) {
            offsetChildrenHorizontal(-left)
        } else if (right < 0) {
            offsetChildrenHorizontal(right)
        }
    }

    // Lays all items out in one row, spreading the free space evenly between them
    private fun layoutSpaced(recycler: RecyclerView.Recycler) {
        val width = this.width
        val views = mutableListOf<View>()
        var childWidth = 0
        for (i in 0 until itemCount) {
            val v = recycler.getViewForPosition(i)
            addView(v)
            measureChildWithMargins(v, 0, 0)
            childWidth += getDecoratedMeasuredWidth(v)
            views.add(v)
        }

        // With a single item the spacing stays 0, so it sits at the left edge.
        var spacing = 0
        if (itemCount > 1) {
            // The free width is split among the gaps; e.g. width 1000 with three children
            // totalling 700 gives (1000 − 700) / 2 = 150. A negative result, when children exceed
            // the width, makes them overlap.
            spacing = (width - childWidth) / (itemCount - 1)
        }

        var left = 0
        for (v in views) {
            childWidth = getDecoratedMeasuredWidth(v)
            layoutDecoratedWithMargins(
                v,
                left,
                0,
                left + childWidth,
                getDecoratedMeasuredHeight(v)
            )
            // The next child starts after this child's decorated width plus the gap, so the last
            // child's right edge lands near the right edge.
            left += childWidth + spacing
        }
    }
}
