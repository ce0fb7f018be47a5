/*
 * Fetches a quiz by id from ApiService and maps the network response to the domain Quiz.
 */
package ru.telbevia.app.data.screens.quiz

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.quiz.QuizMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.quiz.Quiz

class QuizRepository(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
    private val quizMapper: QuizMapper
) {

    /**
     * The mapper runs inside the same IO context as the request.
     */
    suspend fun getQuiz(id: Int): Quiz = withContext(dispatchers.io) {
        quizMapper.map(api.getQuiz(id))
    }
}
