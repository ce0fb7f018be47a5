package ru.telbevia.core_ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Adds a decoration whose item offsets are set by [offsets].
 */
fun RecyclerView.addOffsetDecoration(
    offsets: (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            offsets(outRect, view, parent, state)
        }
    })
}

/**
 * Adds a divider drawn with [drawableRes] between the items, for a list of the given
 * [orientation] ([DividerItemDecoration.VERTICAL] or [DividerItemDecoration.HORIZONTAL]).
 */
fun RecyclerView.addDivider(@DrawableRes drawableRes: Int, orientation: Int) {
    val divider = DividerItemDecoration(context, orientation)
    context.getDrawableCompat(drawableRes)?.let(divider::setDrawable)
    addItemDecoration(divider)
}

fun RecyclerView.disableItemAnimations() {
    itemAnimator = null
}

/**
 * Keeps the item animator but drops its cross-fade on item changes, so updated rows redraw at once.
 */
fun RecyclerView.makeItemAnimatorFast() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

fun RecyclerView.setNotNested() {
    isNestedScrollingEnabled = false
}
