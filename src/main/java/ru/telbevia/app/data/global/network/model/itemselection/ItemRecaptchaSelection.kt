/*
 * Keeps one process-wide selection and passes each newly assigned value to a single optional
 * listener.
 */
package ru.telbevia.app.data.global.network.model.itemselection

object ItemRecaptchaSelection {
    private var changeListener: ((Any) -> Unit)? = null

    var selectedItem: Any = Any()
        set(value) {
            field = value
            changeListener?.invoke(value)
        }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    fun setOnChangeListener(listener: ((Any) -> Unit)?) = run { changeListener = listener }
}
