/*
 * Reports when the snapped item position of a RecyclerView changes, along with whether the new
 * position is larger than the previous one. Behavior decides whether the check runs on every
 * scroll callback or only when scrolling settles to idle. lastPosition holds the last reported
 * position and starts at NO_POSITION (-1).
 */
package ru.telbevia.app.presentation.utills

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollDownListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var listener: OnSnapPositionChangeDownListener?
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
            // Moving from 3 to 4 gives true and from 4 to 3 gives false; the first report, from
            // -1, is true for any real position.
            listener?.onSnapPositionChangedDown(snapPosition, lastPosition < snapPosition)
            // Updated even when the listener is null, so a later listener only hears about later
            // changes.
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
