package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The category id and its shown name, in that order.
 */
data class OnCategoryClick(val categoryId: String, val categoryName: String) : UiAction()
