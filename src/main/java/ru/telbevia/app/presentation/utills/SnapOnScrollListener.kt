/*
 * Reports the snapped item position of a RecyclerView each time it differs from the last reported
 * one. Behavior decides whether the check runs on every scroll callback or only when scrolling
 * reaches idle; lastPosition starts at NO_POSITION.
 */
package ru.telbevia.app.presentation.utills

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var listener: OnSnapPositionChangeListener?

) : RecyclerView.OnScrollListener() {

    private var lastPosition = RecyclerView.NO_POSITION

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private fun notifyIfSnapPositionChanged(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.findSnapPosition(recyclerView)
        val positionChanged = lastPosition != snapPosition
        if (positionChanged) {
            // The position can be NO_POSITION when the layout manager or the snap view is missing,
            // and that change is reported too.
            listener?.onSnapPositionChanged(snapPosition)
            lastPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifyIfSnapPositionChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifyIfSnapPositionChanged(recyclerView)
        }
    }

}
