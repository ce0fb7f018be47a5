package ru.telbevia.core_ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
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

/**
 * [callback] runs once the list has been laid out at [position].
 */
fun RecyclerView.scrollToPositionWithCallback(position: Int, callback: () -> Unit) {
    doOnNextLayout { callback() }
    scrollToPosition(position)
}

/**
 * Once the list starts to be dragged, the focused child (an EditText in a row) loses its focus and
 * so its text cursor.
 */
fun RecyclerView.forceCursorRemove() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                (recyclerView.focusedChild ?: recyclerView.findFocus())?.clearFocus()
            }
        }
    })
}

/**
 * Lays the list out as one horizontal row.
 */
fun RecyclerView.configure() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

fun RecyclerView.clsScrollbarDisabled() {
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
}

/**
 * The look a scrolling row of a block shares with the others: no scroll bars and no over-scroll
 * glow.
 */
fun RecyclerView.applyDefaults() {
    clsScrollbarDisabled()
    overScrollMode = View.OVER_SCROLL_NEVER
}
