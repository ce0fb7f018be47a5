/*
 * Gives rows in a top-level menu list their spacing: banner rows get 4dp at each side and 24dp
 * below, and every other row gets only 4dp below. The item behind each row is looked up by
 * position in the attached delegation adapter.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.BannerViewItem
import ru.telbevia.core_ui.dpToPx

class TopLevelMenuItemsPaddingDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // If the position is invalid, skip applying offsets
        if (position < 0) {
            return
        }

        // If the adapter is not this delegation adapter type, the cast yields null, the item stays
        // null, and the row falls through to the default 4dp bottom offset.
        with(parent.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>) {
            val item = this?.get(position)

            // outRect.set returns Unit, so this run block always yields a non-null value. The
            // elvis branch therefore runs only when the item is not a BannerViewItem.
            item.takeIf { it is BannerViewItem }?.run {
                outRect.set(
                    4.dpToPx(),
                    0,
                    4.dpToPx(),
                    24.dpToPx()
                )
            } ?: run {
                outRect.set(
                    0,
                    0,
                    0,
                    4.dpToPx()
                )
            }
        }
    }
}
