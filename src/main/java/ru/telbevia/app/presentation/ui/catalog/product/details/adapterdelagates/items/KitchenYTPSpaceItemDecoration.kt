package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets of the kitchen YTP list: [left] and [right] on every item, [top] above the first item
 * and [between] above each following one.
 */
internal class KitchenYTPSpaceItemDecoration(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val between: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) top else between
    }
}
