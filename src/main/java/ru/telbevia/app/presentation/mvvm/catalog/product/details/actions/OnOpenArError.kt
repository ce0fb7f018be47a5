package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * error is the text of the AR failure, null when none was given.
 */
data class OnOpenArError(val error: String?) : UiAction()
