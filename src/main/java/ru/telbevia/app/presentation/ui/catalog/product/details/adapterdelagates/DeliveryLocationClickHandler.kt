/*
 * Wraps a one-string callback so that each call sends OnDeliveryLocationClick to onAction.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryLocationClick

class DeliveryLocationClickHandler(private val onAction: (MviAction) -> Unit) : Function1<String, Unit> {
    /**
     * Обработчик нажатия на местоположение доставки
     */
    private fun emitDeliveryLocationClick(location: String) {
        onAction(OnDeliveryLocationClick)
    }

    /**
     * Kotlin routes handler(location) call syntax here, so an instance can go straight to a view
     * expecting (String) -> Unit.
     */
    override fun invoke(location: String) {
        emitDeliveryLocationClick(location)
    }

}
