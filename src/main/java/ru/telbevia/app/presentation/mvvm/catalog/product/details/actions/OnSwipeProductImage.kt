package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * position is the index of the product image swiped to.
 */
data class OnSwipeProductImage(val position: Int) : UiAction()
