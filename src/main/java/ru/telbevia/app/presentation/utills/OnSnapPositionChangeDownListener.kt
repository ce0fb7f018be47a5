package ru.telbevia.app.presentation.utills

/**
 * Like OnSnapPositionChangeListener, but it also reports scroll direction through isScrollDown.
 */
interface OnSnapPositionChangeDownListener {
    /**
     * Called when the snap position of the target helper has changed. At this point, there is a view
     * that is considered to be the snapped view.
     *
     * @param position The snap position.
     */
    fun onSnapPositionChangedDown(position: Int, isScrollDown : Boolean)
}
