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
     * Both arguments are strings, the id and the category, so swapping them still compiles.
     */
    override fun invoke(id: String, category: String) {
        emitCategoryClick(id, category)
    }

}
