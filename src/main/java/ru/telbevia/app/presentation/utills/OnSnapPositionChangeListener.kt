package ru.telbevia.app.presentation.utills

/**
 * Reports only the new snap position, with no scroll direction.
 */
interface OnSnapPositionChangeListener {
    /**
     * Called when the snap position of the target helper has changed. At this point, there is a view
     * that is considered to be the snapped view.
     *
     * @param position The snap position.
     */
    fun onSnapPositionChanged(position: Int)
}
