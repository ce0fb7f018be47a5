/*
 * A second no-argument wrapper that sends OnShowRoomsClick to onAction, so its calls reach the
 * receiver as the same action that ShowRoomsClickHandler sends.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowRoomsClick

class ShowRoomsSecondaryHandler(private val onAction: (MviAction) -> Unit) : Function0<Unit> {
    /**
     * Второй обработчик нажатия на кнопку показа комнат
     */
    private fun emitShowRoomsSecondaryClick() {
        onAction(OnShowRoomsClick)
    }

    override fun invoke() {
        emitShowRoomsSecondaryClick()
    }
}
