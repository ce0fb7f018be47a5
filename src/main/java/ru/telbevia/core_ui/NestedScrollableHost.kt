/*
 * Wraps one scrollable child placed inside a RecyclerView and, during the intercept pass, sets
 * whether ancestors may take the gesture. On down it blocks them if the child can scroll either
 * way along the RecyclerView's orientation; once a move passes the touch slop, cross-axis gestures
 * are released and along-axis ones stay with the child only while it can scroll that way.
 */
package ru.telbevia.core_ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * FrameLayout that solves the view pager nested scrolling problem.
 */
class NestedScrollableHost(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var startX = 0f
    private var startY = 0f

    private val touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop

    /**
     * Negates the drag sign because canScroll* takes the content direction: a finger delta of +30
     * asks canScrollHorizontally(-1). Orientation 0 and 1 are LinearLayoutManager's HORIZONTAL and
     * VERTICAL; other values throw.
     */
    private fun canScrollInOrientation(orientation: Int, direction: Float): Boolean {
        val neg = -sign(direction).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(neg) ?: false
            1 -> child?.canScrollVertically(neg) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchEvent(e: MotionEvent) {
        val orientation = orientation
        val inChild = canScrollInOrientation(orientation, -1f) ||
                canScrollInOrientation(orientation, 1f)
        // A child that cannot scroll along the axis at all leaves interception fully to the
        // parents.
        if (!inChild) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                val isVpHorizontal = orientation == LinearLayoutManager.HORIZONTAL
                // The along-axis delta is halved before comparing: in a horizontal RecyclerView,
                // dx 40 and dy 25 give 20 against 25, so the move counts as perpendicular and
                // parents may intercept.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScrollInOrientation(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first child is consulted.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    // Orientation of the enclosing RecyclerView's LinearLayoutManager, horizontal if there is none
    private val orientation: Int
        get() = (parentRecyclerView?.layoutManager as? LinearLayoutManager)?.orientation ?: 0

    /**
     * Walks up the parents to the nearest RecyclerView on every access; null when there is none.
     */
    private val parentRecyclerView: RecyclerView?
        get() {
            var currentParent: View? = parent as? View
            while (currentParent != null && currentParent !is RecyclerView) {
                currentParent = currentParent.parent as? View
            }
            return currentParent as? RecyclerView
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // Only the parents' disallow flag changes; the FrameLayout result is returned, so events
        // still reach the child.
        return super.onInterceptTouchEvent(e)
    }
}
