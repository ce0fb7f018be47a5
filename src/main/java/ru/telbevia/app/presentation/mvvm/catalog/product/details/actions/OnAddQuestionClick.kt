package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * Carries the value the question form gets from the block that was clicked.
 */
data class OnAddQuestionClick(val value: String) : UiAction()
