package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * The quiz id goes on unchanged, with no range check.
 */
data class OnQuizClick(val quizId: Int) : UiAction()
