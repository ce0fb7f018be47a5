/*
 * Forwards a tapped ProductRelationItem to onAction as an OnRelationClick action. As a Function1,
 * an instance fits any slot typed (ProductRelationItem) -> Unit.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem

class RelationClickHandler(private val onAction: (MviAction) -> Unit) : Function1<ProductRelationItem, Unit> {
    /**
     * Обработчик нажатия на связанный элемент товара
     */
    private fun emitRelationClick(relation: ProductRelationItem) {
        onAction(OnRelationClick(relation))
    }

    /**
     * Each call emits exactly one action, at once, before it returns.
     */
    override fun invoke(relation: ProductRelationItem) {
        emitRelationClick(relation)
    }

}
