package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * position is the last visible list index, -1 when nothing is laid out.
 */
data class OnScreenScroll(val position: Int) : UiAction()
