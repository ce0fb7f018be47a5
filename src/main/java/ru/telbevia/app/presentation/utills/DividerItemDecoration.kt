/*
 * Draws a divider drawable between the items of a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets reserves the divider's width or height before each item after the first and
 * stores the orientation. onDraw uses that stored orientation to pick vertical or horizontal
 * dividers. A null drawable turns off both the offsets and the drawing.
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

import ru.telbevia.core_ui.getDrawableCompat

/**
 * margin defaults to 0. It is multiplied by Utils.getDensity and insets horizontal dividers on
 * both sides.
 */
class DividerItemDecoration(private val divider: Drawable?, private val margin: Int = 0) : ItemDecoration() {
    private var orientation = 0

    constructor(context: Context, drawableResId: Int, margin: Int = 0) : this(
        context.getDrawableCompat(drawableResId), margin
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val divider = divider ?: return
        val adapterPosition = parent.getChildLayoutPosition(view)
        // Despite its name, this holds the layout position, and position 0 gets no offset.
        if (adapterPosition == 0) return
        // Throws ClassCastException if the layout manager is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        orientation = layoutManager.orientation
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.intrinsicWidth
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // orientation starts at 0, the value of LinearLayoutManager.HORIZONTAL, until
        // getItemOffsets stores the real one.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDivider(canvas, parent, divider)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDivider(canvas, parent, divider)
        }
    }

    private fun drawVerticalDivider(canvas: Canvas, parent: RecyclerView, divider: Drawable) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        // Stopping before childCount - 1 skips the last attached child, so four children get
        // dividers after children 0, 1 and 2.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            val left = child.right + params.rightMargin
            val right = left + divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun drawHorizontalDivider(canvas: Canvas, parent: RecyclerView, divider: Drawable) {
        // The edges are truncated to whole pixels after the margin is scaled.
        val left = (parent.paddingLeft + margin * Utils.getDensity()).toInt()
        val right = (parent.width - parent.paddingRight - margin * Utils.getDensity()).toInt()
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
