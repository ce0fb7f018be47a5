package ru.telbevia.app.presentation.utills.perfmon

/**
 * Receives hidden-state changes: true means the fragment is now hidden.
 */
interface OnHiddenChangedListener {

    /**
     * Called when the hidden state of the fragment has changed.
     * @param hidden True if the fragment is now hidden, false if it is not
     * visible.
     */
    fun onHiddenChanged(hidden: Boolean)
}
