/*
 * Wraps a no-argument callback: every invoke sends the OnShowRoomsClick value to onAction, the
 * same action that ShowRoomsSecondaryHandler emits.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowRoomsClick

class ShowRoomsClickHandler(private val onAction: (MviAction) -> Unit) : Function0<Unit> {
    /**
     * Обработчик нажатия на кнопку показа комнат
     */
    private fun emitShowRoomsClick() {
        onAction(OnShowRoomsClick)
    }

    override fun invoke() {
        emitShowRoomsClick()
    }

}
