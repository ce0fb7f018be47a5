/*
 * Extension functions that attach a SnapHelper to a RecyclerView together with a listener for
 * changes in the snapped position. attachSnapOnScroll and attachSnapOnScrollIdle differ only in
 * their default Behavior, while attachSnapOnScrollDown uses the listener that also reports
 * direction. findSnapPosition turns the helper's snap view into a layout position for all of the
 * listeners.
 */
@file:JvmName("SnapOnScrollListenerKt")

package ru.telbevia.app.presentation.utills

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapOnScroll(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    // SnapHelper throws if the RecyclerView already has a different fling listener. Each call also
    // adds a new scroll listener, so attaching twice doubles the notifications.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    )
    addOnScrollListener(snapOnScrollListener)
}

/**
 * By default it reports only once scrolling settles to idle.
 */
fun RecyclerView.attachSnapOnScrollDown(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollDownListener.Behavior = SnapOnScrollDownListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    onSnapPositionChangeListener: OnSnapPositionChangeDownListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollDownListenerListener = SnapOnScrollDownListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    )
    addOnScrollListener(snapOnScrollDownListenerListener)
}

/**
 * Same as attachSnapOnScroll except that it reports only when scrolling becomes idle.
 */
fun RecyclerView.attachSnapOnScrollIdle(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    )
    addOnScrollListener(snapOnScrollListener)
}

fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when there is no layout manager or no snap view, for example in an empty
    // list.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
