/*
 * Adapts a tap on a ProductInformerBlockItem.InformerItem into an OnInformerClick action for
 * onAction, so the receiver gets the tapped item itself.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem

class InformerClickHandler(private val onAction: (MviAction) -> Unit) : Function1<ProductInformerBlockItem.InformerItem, Unit> {
    /**
     * Обработчик нажатий на информер.
     */
    private fun emitInformerClick(informer: ProductInformerBlockItem.InformerItem) {
        onAction(OnInformerClick(informer))
    }

    /**
     * Because it is a Function1, an instance fits any adapter slot typed (InformerItem) -> Unit.
     */
    override fun invoke(informer: ProductInformerBlockItem.InformerItem) {
        emitInformerClick(informer)
    }

}
