package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * articul of the base item chosen in the set popup.
 */
data class ToBaseSetClick(val articul: String) : UiAction()
