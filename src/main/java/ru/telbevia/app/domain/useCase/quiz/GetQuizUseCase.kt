/*
 * Fetches the quiz with the given id straight from the repository and returns the result
 * unchanged.
 */
package ru.telbevia.app.domain.useCase.quiz

import ru.telbevia.app.data.screens.quiz.QuizRepository

public class GetQuizUseCase(private val repository: QuizRepository) {
    public suspend fun getQuiz(quizId: Int) = repository.getQuiz(quizId)
}
