/*
 * Lays out a RecyclerView's items in one row or column, gives each item an equal share of the
 * available extent, and turns scrolling off. Each layout-params factory passes the base result
 * through spreadItemSize. Each item's size is therefore fixed when its params are generated, using
 * the manager's size, padding and item count at that moment.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Sizes every item to an equal share of the layout's width (horizontal) or height (vertical).
 */
class DefaultWidthSpreaderLayoutManager(
    context: Context,
    @RecyclerView.Orientation orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Inside this extension, bare width and height are the params' fields, so the manager's size
     * needs the qualified this. Padding, orientation and itemCount come from the manager. Example:
     * width 1000, padding 20 on each side and 4 items give 960 / 4 = 240 per item.
     */
    private fun RecyclerView.LayoutParams.spreadItemSize(): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            val horizontal: Int = this@DefaultWidthSpreaderLayoutManager.width - paddingRight - paddingLeft
            width = (horizontal.toDouble() / itemCount).roundToInt()
        } else if (orientation == VERTICAL) {
            val vertical: Int = this@DefaultWidthSpreaderLayoutManager.height - paddingBottom - paddingTop
            height = (vertical.toDouble() / itemCount).roundToInt()
        }
        return this
    }

    /**
     * Items share the whole extent between them, so neither axis scrolls.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().spreadItemSize()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).spreadItemSize()
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs).spreadItemSize()
    }
}
