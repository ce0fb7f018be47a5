/*
 * Draws divider drawables between the children of a RecyclerView that uses a LinearLayoutManager,
 * but only while some attached child maps to a MenuViewItem. getItemOffsets reserves space before
 * each item after the first and records the orientation. onDraw relies on that recorded
 * orientation to choose vertical or horizontal dividers.
 */
package ru.telbevia.app.presentation.utills

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams

import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuViewItem
import ru.telbevia.core_ui.getDrawableCompat

class DividerForTypesItemDecoration : ItemDecoration {

    /**
     * Multiplied by Utils.getDensity before use, and only used to inset horizontal dividers in a
     * vertical list.
     */
    private val marginLeft: Int

    /**
     * When null, no offsets are reserved and nothing is drawn.
     */
    private val divider: Drawable?
    private var orientation = 0

    /**
     * Create a divider from drawable with given margin
     *
     * @param context  context
     * @param drawable drawable
     * @param margin   margin
     */
    constructor(context: Context, drawable: Int, margin: Int) : this(
        context.getDrawableCompat(drawable),
        margin
    )

    /**
     * Constructor
     *
     * @param divider drawable for divider
     * @param margin  horizontal margin
     */
    constructor(divider: Drawable?, margin: Int) {
        this.divider = divider
        marginLeft = margin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (divider == null) return
        // Layout position 0 gets no offset, so space appears only between items.
        if (parent.getChildLayoutPosition(view) == 0) {
            return
        }
        // The cast throws if another layout manager is set. Until this line runs, the field holds
        // 0, which equals LinearLayoutManager.HORIZONTAL.
        orientation = (parent.layoutManager as LinearLayoutManager).orientation
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.intrinsicWidth
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        for (i in 0 until parent.childCount) {
            val adapterPosition =
                parent.getChildAdapterPosition(parent.getChildAt(i))
            if (adapterPosition == RecyclerView.NO_POSITION) continue

            val delegationAdapter = parent.adapter as? AsyncListDifferDelegationAdapter<*>

            // The child is skipped when there is no delegation adapter or no item.
            val item = delegationAdapter?.let { it[adapterPosition] } ?: continue
            if (item !is MenuViewItem) continue
            // The helper paints dividers for all children, not only this one, and runs once for
            // each matching child. With three matching children, the same dividers are painted
            // three times.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                drawVerticalDivider(canvas, parent, divider)
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                drawHorizontalDivider(canvas, parent, divider)
            }
        }
    }

    private fun drawVerticalDivider(
        canvas: Canvas, parent: RecyclerView,
        divider: Drawable
    ) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        // The inclusive range reaches index childCount - 2, so five children get dividers after
        // children 0 through 3 and none after the last. A single child gives an empty range.
        val childCount = parent.childCount - 2
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            // The divider starts after the child's right margin and spans the parent's padded
            // height.
            val left = child.right + params.rightMargin
            val right = left + divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun drawHorizontalDivider(
        canvas: Canvas, parent: RecyclerView,
        divider: Drawable
    ) {
        // The margin is scaled by Utils.getDensity() and applied on both sides. Margin 16 with density
        // 2.0 insets 32 px each side.
        val left = parent.paddingLeft + marginLeft * Utils.getDensity()
        val right = parent.width - parent.paddingRight - marginLeft * Utils.getDensity()
        val childCount = parent.childCount - 2
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            // Each divider sits just below the child's bottom margin, in the space reserved above
            // the next item.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            // toInt truncates the density-scaled edges toward zero.
            divider.setBounds(left.toInt(), top, right.toInt(), bottom)
            divider.draw(canvas)
        }
    }
}
