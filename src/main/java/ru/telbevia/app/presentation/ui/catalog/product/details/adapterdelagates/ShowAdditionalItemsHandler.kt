/*
 * Wraps a one-string callback so that each call sends OnShowAdditionalItemsClick to onAction.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowAdditionalItemsClick

class ShowAdditionalItemsHandler(private val onAction: (MviAction) -> Unit) : Function1<String, Unit> {
    /**
     * Обработчик нажатия на кнопку показа дополнительных элементов
     */
    private fun emitShowAdditionalItemsClick(productId: String) {
        onAction(OnShowAdditionalItemsClick)
    }

    /**
     * The parameter is typed String, so an instance fits a (String) -> Unit slot in the adapter.
     */
    override fun invoke(productId: String) {
        emitShowAdditionalItemsClick(productId)
    }

}
