/*
 * Maps quiz domain data into the quiz screen's content state. It builds either one question with
 * its answers or the final summary of the user's answers, and hands item building to three
 * injected item mappers.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz

import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.answer.AnswerItemMapper
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.question.QuestionItemMapper
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.result.UserAnswersItemMapper
import ru.telbevia.domain.models.domain.quiz.Quiz

class QuizStateMapper(
    private val answerItemMapper: AnswerItemMapper,
    private val questionItemMapper: QuestionItemMapper,
    private val userAnswersItemMapper: UserAnswersItemMapper
) {
    /**
     * The previous-question button is hidden only when the question's id equals firstQuestionId,
     * so the first question gives no way back.
     */
    fun buildQuestionState(
        title: String,
        question: Quiz.QuizQuestion,
        firstQuestionId: Long
    ): QuizContract.ScreenState.Content =
        QuizContract.ScreenState.Content(
            title = title,
            showResultBtn = false,
            showPreviousQuestionBtn = firstQuestionId != question.id,
            items = createQuestionItems(question)
        )

    private fun createQuestionItems(question: Quiz.QuizQuestion): MutableList<Any> =
        mutableListOf<Any>().apply {
            add(questionItemMapper.map(question))
            addAll(answerItemMapper.mapList(question.answers))
        }

    /**
     * The result state shows the result button and wraps the whole summary in a single list item.
     * The previous-question flag keeps its default of false.
     */
    fun buildResultState(
        title: String,
        questions: List<Quiz.QuizQuestion>,
        userAnswers: List<Pair<Quiz.QuizQuestion, Number>>
    ): QuizContract.ScreenState.Content =
        QuizContract.ScreenState.Content(
            title = title,
            showResultBtn = true,
            items = listOf(userAnswersItemMapper.mapUserAnswers(questions, userAnswers))
        )
}
