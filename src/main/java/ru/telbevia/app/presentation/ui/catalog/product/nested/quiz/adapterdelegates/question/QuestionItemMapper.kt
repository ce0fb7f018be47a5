/*
 * Turns a domain quiz question into a QuestionItem, with its name as the question text.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.question

import ru.telbevia.domain.models.domain.quiz.Quiz

class QuestionItemMapper {
    fun map(model: Quiz.QuizQuestion) = QuestionItem(model.id, model.name)
}
