/*
 * Adds spacing around menu rows based on the type of item the adapter holds at each position.
 * Stories rows get vertical space only, banner rows get space on all sides, and other rows keep
 * the default offsets.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.BannerViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.InAppStoriesViewItem
import ru.telbevia.core_ui.dpToPx

class MenuItemsPaddingDecorator : RecyclerView.ItemDecoration() {
    private val storiesPadding = 32
    private val bannerPadding = 16

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view that is being removed or is not bound yet reports a negative position, so the
        // guard below skips it.
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            (parent.adapter as? AsyncListDifferDelegationAdapter<*>)?.let {
                when(it[position]) {
                    is InAppStoriesViewItem -> {
                        // For example, a stories row gets 32dp above and 32dp below, converted to
                        // pixels, and no side insets.
                        outRect.set(0, storiesPadding.dpToPx(), 0, storiesPadding.dpToPx())
                    }
                    is BannerViewItem -> {
                        // A banner row gets an inset of 16dp on all four sides.
                        outRect.set(bannerPadding.dpToPx(), bannerPadding.dpToPx(),
                            bannerPadding.dpToPx(), bannerPadding.dpToPx())
                    }
                }
            }
        }
    }
}
