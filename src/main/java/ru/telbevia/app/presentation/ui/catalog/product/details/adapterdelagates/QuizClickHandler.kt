/*
 * Wraps an Int callback so that each quiz id given to invoke reaches onAction inside an
 * OnQuizClick action.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizClick

class QuizClickHandler(private val onAction: (MviAction) -> Unit) : Function1<Int, Unit> {
    /**
     * Обработчик нажатия на опрос
     */
    private fun emitQuizClick(quizId: Int) {
        onAction(OnQuizClick(quizId))
    }

    override fun invoke(quizId: Int) {
        emitQuizClick(quizId)
    }
}
