/*
 * Turns a tap on a product in a product block into an OnProductClick action for onAction, carrying
 * over only the parts of the product the action takes.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

class ProductClickHandler(private val onAction: (MviAction) -> Unit) : Function3<ProductSmall, RetailRocketType, String, Unit> {
    /**
     * Обработчик нажатий на товар в блоках с товарами
     */
    private fun emitProductClick(product: ProductSmall, retailRocketType: RetailRocketType, title: String) {
        // The action is built by position as articul, id, retailRocketType, title. Only the first
        // two are read from product, and the other two pass through unchanged from invoke.
        onAction(
            OnProductClick(
                product.articul,
                product.id,
                retailRocketType,
                title,
            )
        )
    }

    override fun invoke(product: ProductSmall, retailRocketType: RetailRocketType, title: String) {
        emitProductClick(product, retailRocketType, title)
    }

}
