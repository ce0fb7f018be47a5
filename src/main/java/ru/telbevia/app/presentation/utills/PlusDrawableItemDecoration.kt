/*
 * Draws a drawable, sized as a 26dp by 20dp icon, in the gap between neighbouring items of a
 * RecyclerView laid out by a LinearLayoutManager. getItemOffsets opens an 8dp gap before every
 * item except position 0 and stores the layout manager's orientation in a field. onDrawOver reads
 * that field to pick the horizontal or vertical drawing path, so drawing follows whatever
 * orientation the last offset pass saw. A null drawable turns off both the gap and the drawing.
 */
package ru.telbevia.app.presentation.utills

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PlusDrawableItemDecoration(
    private val divider: Drawable?,
    private val margin: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Starts at 0, which is the value of LinearLayoutManager.HORIZONTAL, until getItemOffsets
     * overwrites it with -1 or the real orientation.
     */
    private var orientation = 0

    // Draws the icon vertically centered in the gap after each child except the last
    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView, divider: Drawable) {
        val parentLeft = parent.left
        val parentRight = parent.right
        val parentTop = parent.top
        val parentHeight = parent.bottom - parentTop
        // Converts dp to pixels, rounded to the nearest pixel: at density 2.0, 26 * 2 + 0.5 = 52.5
        // gives 52, the height gives 40 and the margin gives 8.
        val iconSize = (26 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val iconHeight = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val margin = (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Stops before the last attached child, so with zero or one child nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val currentItem = parent.getChildAt(i)
            // The icon's centre sits 4dp past the child's right edge, which is the middle of the
            // 8dp gap: right 300 at density 2 gives left 300 + 8 - 26 = 282, span 282..334, centre
            // 308, inside gap 300..316.
            val left = currentItem.right + margin - iconSize / 2
            // Centred on the RecyclerView's height: a height of 200 with an icon height of 40
            // gives top 80.
            val top = parentHeight / 2 - (iconHeight / 2)
            divider.setBounds(left, top, left + iconSize, top + iconHeight)
            divider.draw(c)
        }
    }

    // Draws the icon horizontally centered in the gap below each child except the last
    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView, divider: Drawable) {
        val parentLeft = parent.left
        val parentRight = parent.right
        val parentTop = parent.top
        val parentBottom = parent.bottom
        val iconSize = (26 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val iconHeight = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val margin = (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        for (i in 0 until parent.childCount - 1) {
            val currentItem = parent.getChildAt(i)
            // Centred on the RecyclerView's width: a width of 1080 with an icon size of 52 gives
            // left 514.
            val left = (parentRight - parentLeft) / 2 - (iconSize / 2)
            // The icon's centre sits 4dp below the child's bottom edge, in the middle of the 8dp
            // top gap of the next item.
            val top = currentItem.bottom + margin - iconHeight / 2
            divider.setBounds(left, top, left + iconSize, top + iconHeight)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (divider != null) {
            // The first item gets no offset, so gaps appear only between items.
            if (parent.getChildLayoutPosition(view) == 0) {
                return
            }
            // Becomes -1 when the layout manager is not a LinearLayoutManager; subclasses such as
            // GridLayoutManager still pass.
            orientation = if ((parent.layoutManager as? LinearLayoutManager)?.orientation == null) {
                -1
            } else {
                (parent.layoutManager as LinearLayoutManager).orientation
            }
            if (orientation != -1) {
                // An 8dp gap, for example 16px at density 2.0, which is twice the 4dp used to
                // centre the icon.
                val margin = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    outRect.left = margin
                } else if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.top = margin
                }
            }
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider != null) {
            // Draws after the children, so the icon is painted over them; with orientation -1
            // nothing is drawn.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                drawHorizontalDividers(canvas, parent, divider)
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                drawVerticalDividers(canvas, parent, divider)
            }
        }
    }
}
