/*
 * Wraps a Long callback so that each property id given to invoke reaches onAction inside an
 * OnSpecialPropertyClick action.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSpecialPropertyClick

class SpecialPropertyClickHandler(private val onAction: (MviAction) -> Unit) : Function1<Long, Unit> {
    /**
     * Обработчик нажатия на специальное свойство товара.
     */
    private fun emitSpecialPropertyClick(id: Long) {
        onAction(OnSpecialPropertyClick(id))
    }

    /**
     * Calls made through the generic Function1<Long, Unit> interface pass the id boxed, and it is
     * unboxed to a primitive Long here.
     */
    override fun invoke(id: Long) {
        emitSpecialPropertyClick(id)
    }

}
