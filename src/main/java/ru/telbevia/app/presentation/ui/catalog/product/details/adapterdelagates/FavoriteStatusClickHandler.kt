/*
 * Turns a three-argument product callback into an OnChangeFavoriteStatusClick action for onAction.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

class FavoriteStatusClickHandler(private val onAction: (MviAction) -> Unit) : Function3<ProductSmall, RetailRocketType, String, Unit> {
    /**
     * Обработчик нажатий на кнопку изменения статуса избранного для товара
     */
    private fun emitChangeFavoriteStatusClick(product: ProductSmall, retailRocketType: RetailRocketType, title: String) {
        // The positions differ from invoke: product, then a fixed false, then title, with
        // retailRocketType last. The false is set here on every call and is never chosen by the
        // caller.
        onAction(OnChangeFavoriteStatusClick(product, false, title, retailRocketType))
    }

    override fun invoke(product: ProductSmall, retailRocketType: RetailRocketType, title: String) {
        emitChangeFavoriteStatusClick(product, retailRocketType, title)
    }
}
