/*
 * Adapts a no-argument callback to the screen's action stream: each call of invoke sends the
 * OnDeliveryInfoClick value to onAction, and the handler keeps no state between calls.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryInfoClick

class DeliveryInfoClickHandler(private val onAction: (MviAction) -> Unit) : Function0<Unit> {
    /**
     * Обработчик нажатий на информацию о доставке
     */
    private fun emitDeliveryInfoClick() {
        onAction(OnDeliveryInfoClick)
    }

    override fun invoke() {
        emitDeliveryInfoClick()
    }

}
