/*
 * Per-instance version of the same pattern: every assignment, even an equal value, reaches the
 * current listener.
 */
package ru.telbevia.app.data.global.network.model.itemselection

class ItemSelectionResult {
    private var changeListener: ((Any) -> Unit)? = null

    var selectedItem: Any = Any()
        set(value) {
            field = value
            changeListener?.invoke(value)
        }

    fun setOnChangeListener(listener: ((Any) -> Unit)?) = run { changeListener = listener }
}
