/*
 * Draws divider lines between adjacent rows of a RecyclerView list, except next to
 * BlockFilterOperationType items. The decoration acts only when the layout manager is a
 * LinearLayoutManager and the adapter is an AsyncListDifferDelegationAdapter. `getItemOffsets`
 * reserves the drawable's intrinsic size before each qualifying item. `onDraw` paints the divider
 * in that gap, just below the preceding view. Both apply the same neighbour test, so the reserved
 * space and the drawn line cover the same pairs. A null divider disables both.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.BlockFilterOperationType
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.getDrawableCompat

/**
 * `margin` is an inset applied to both the left and right ends of the drawn line, scaled by
 * `Utils.getDensity()`.
 */
class BonusCardItemDecoration(
    private val divider: Drawable?, private val margin: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Overwritten from the layout manager on every offset and draw pass, so a change of
     * orientation is picked up without recreating the decoration.
     */
    private var orientation: Int = LinearLayoutManager.VERTICAL

    constructor(context: Context, @DrawableRes resId: Int, margin: Int = 0) : this(
        divider = context.getDrawableCompat(resId), margin = margin
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        orientation = lm.orientation
        val position = parent.getChildAdapterPosition(view)
        // The first item has nothing above it to separate from, and a view without an adapter
        // position cannot be looked up in the list.
        if (position == RecyclerView.NO_POSITION || position == 0) return
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<*> ?: return
        val items = adapter.currentList ?: return
        val item = items[position]
        val previousItem = items.getOrNull(position - 1)
        // Example: for items [op, Block, op], position 1 gets no offset because it is a Block, and
        // position 2 gets none because the item before it is a Block.
        val hasDivider =
            item !is BlockFilterOperationType && previousItem !is BlockFilterOperationType
        if (!hasDivider) return

        val itemDivider = divider ?: return
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = itemDivider.intrinsicHeight
        } else {
            outRect.left = itemDivider.intrinsicWidth
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemDivider = divider ?: return
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        orientation = lm.orientation
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<*> ?: return
        val items = adapter.currentList ?: return

        // Stops before the last attached child, so the bottom-most visible view never gets a line
        // drawn below it.
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i)
            val currentPosition = parent.getChildAdapterPosition(view)
            if (currentPosition == RecyclerView.NO_POSITION) continue

            val currentItem = items[currentPosition]
            val nextItem = items.getOrNull(currentPosition + 1)
            val hasDivider =
                currentItem !is BlockFilterOperationType && nextItem !is BlockFilterOperationType

            // Horizontal lists still receive left offsets in `getItemOffsets`, but no divider is
            // drawn for them.
            if (orientation == LinearLayoutManager.VERTICAL && hasDivider) {
                drawDivider(canvas, parent, view, itemDivider)
            }
        }
    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView, view: View, divider: Drawable) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val left = parent.paddingLeft + margin * Utils.getDensity()
        val right = parent.width - parent.paddingRight - margin * Utils.getDensity()
        // Starts at the view's bottom plus its margin, which is where the next item's top offset
        // begins.
        val top = view.bottom + layoutParams.bottomMargin
        val bottom = top + divider.intrinsicHeight

        divider.setBounds(left.toInt(), top, right.toInt(), bottom)
        divider.draw(canvas)
    }
}
