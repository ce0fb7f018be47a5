/*
 * Forwards a tapped ProductTagItem to onAction wrapped in an OnTagClick action. The handler keeps
 * no state, so one instance can serve every tag in a list.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnTagClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductTagItem

class TagClickHandler(private val onAction: (MviAction) -> Unit) : Function1<ProductTagItem, Unit> {
    /**
     * Обработчик нажатия на тег товара
     */
    private fun emitTagClick(tag: ProductTagItem) {
        onAction(OnTagClick(tag))
    }

    override fun invoke(tag: ProductTagItem) {
        emitTagClick(tag)
    }

}
