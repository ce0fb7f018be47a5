/*
 * Forwards a tapped PersonalPriceBlock to onAction wrapped in an OnPersonalPriceClick action, so
 * the adapter can hold a plain (PersonalPriceBlock) -> Unit.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock

class PersonalPriceClickHandler(private val onAction: (MviAction) -> Unit) : Function1<PersonalPriceBlock, Unit> {
    /**
     * Обработчик нажатия на блок персональной цены
     */
    private fun emitPersonalPriceClick(block: PersonalPriceBlock) {
        onAction(OnPersonalPriceClick(block))
    }

    /**
     * The block is passed on untouched, and it cannot be null because the parameter type is
     * non-null.
     */
    override fun invoke(block: PersonalPriceBlock) {
        emitPersonalPriceClick(block)
    }

}
