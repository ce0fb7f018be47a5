/*
 * Converts a network quiz response into the domain Quiz by walking its tree: map handles the top
 * level and delegates each question to mapQuestion, which in turn hands each answer to mapAnswer,
 * while results go through mapResult. Every nullable string becomes "", every null list becomes an
 * empty list, and ids go through orZeroLong. The class holds no state.
 */
package ru.telbevia.app.data.global.mappers.quiz

import ru.telbevia.app.data.global.network.model.quiz.QuizResponseNetModel
import ru.telbevia.app.presentation.utills.extension.orZeroLong
import ru.telbevia.domain.models.domain.quiz.Quiz

class QuizMapper {

    /**
     * nextQuestionId links an answer to another question only by id; nothing here checks that such
     * a question exists in the mapped list.
     */
    private fun mapAnswer(model: QuizResponseNetModel.QuizQuestionNetModel.QuizAnswerNetModel) =
        Quiz.QuizQuestion.QuizAnswer(
            id = model.id.orZeroLong(),
            questionId = model.questionId.orZeroLong(),
            name = model.name ?: "",
            nextQuestionId = model.nextQuestionId.orZeroLong(),
            icon = model.icon ?: "",
            iconMobile = model.iconMobile ?: "",
        )

    private fun mapQuestion(model: QuizResponseNetModel.QuizQuestionNetModel) =
        Quiz.QuizQuestion(
            id = model.id.orZeroLong(),
            name = model.name ?: "",
            icon = model.icon ?: "",
            answers = model.answers?.map(::mapAnswer) ?: emptyList(),
        )

    private fun mapResult(model: QuizResponseNetModel.QuizResultNetModel) =
        Quiz.QuizResult(
            code = model.code ?: "",
            link = model.link ?: "",
        )

    /**
     * firstQuestionId is copied as is and is not checked against the ids in questions. Because
     * missing values are filled with "" or empty lists, callers cannot tell an absent field from
     * an empty one.
     */
    fun map(model: QuizResponseNetModel) =
        Quiz(
            id = model.id.orZeroLong(),
            name = model.name ?: "",
            firstQuestionId = model.firstQuestionId.orZeroLong(),
            defaultResult = model.defaultResult ?: "",
            image = model.image ?: "",
            description = model.description ?: "",
            questions = model.questions?.map(::mapQuestion) ?: emptyList(),
            results = model.results?.map(::mapResult) ?: emptyList(),
        )
}
