/*
 * Keeps LinearSnapHelper's fling handling but snaps item starts instead of centres. findSnapView
 * picks the laid-out child whose decorated start lies nearest the list's padded start.
 * calculateDistanceToFinalSnap returns how far that child's start is from it, and RecyclerView
 * then scrolls by that distance.
 */
package ru.telbevia.app.presentation.utills

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps like LinearSnapHelper, but lines the first visible item's start edge up with the list's
 * start instead of centring it.
 */
class StartLinearSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Index 0 holds the horizontal distance and index 1 the vertical one. An axis the layout
        // manager cannot scroll stays 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper(layoutManager)
            // For example, an item starting at 48 with 16 padding gives 32, a forward scroll that
            // brings its start onto the padding.
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // A manager that scrolls in neither direction is measured horizontally.
        val helper = if (layoutManager.canScrollVertically()) verticalHelper(layoutManager) else horizontalHelper(layoutManager)
        val start = helper.startAfterPadding
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // Distances are absolute, so a child starting 10 px before the padding beats one
            // starting 20 px after it. The strict comparison means ties keep the earlier child.
            val distance = Math.abs(helper.getDecoratedStart(child) - start)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        // Null when no children are laid out, in which case nothing is snapped.
        return closest
    }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        OrientationHelper.createVerticalHelper(layoutManager)

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        OrientationHelper.createHorizontalHelper(layoutManager)
}
