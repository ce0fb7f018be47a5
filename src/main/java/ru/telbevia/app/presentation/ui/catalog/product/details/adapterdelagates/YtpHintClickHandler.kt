/*
 * Forwards a tapped Product.Advantages.Item.Hint to onAction as an OnYTPHintClick action. Because
 * it is a Function1 over that hint type, an instance fits any slot typed (Hint) -> Unit.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnYTPHintClick
import ru.telbevia.domain.models.domain.Product

class YtpHintClickHandler(private val onAction: (MviAction) -> Unit) : Function1<Product.Advantages.Item.Hint, Unit> {
    /**
     * Обработчик нажатий на подсказку в разделе с преимуществами товара
     */
    private fun emitYtpHintClick(hint: Product.Advantages.Item.Hint) {
        onAction(OnYTPHintClick(hint))
    }

    override fun invoke(hint: Product.Advantages.Item.Hint) {
        emitYtpHintClick(hint)
    }

}
