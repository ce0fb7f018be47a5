package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCategoryClick

class CategoryClickHandler(private val onAction: (MviAction) -> Unit) : Function2<String, String, Unit> {
    /**
     * Обработчик нажатия на категорию
     */
    private fun emitCategoryClick(id: String, category: String) {
        onAction(OnCategoryClick(id, category))
    }

    /**
     * Both arguments are strings, p1 the id and p2 the category, so swapping them still compiles.
     */
    override fun invoke(p1: String, p2: String) {
        emitCategoryClick(p1, p2)
    }

}
