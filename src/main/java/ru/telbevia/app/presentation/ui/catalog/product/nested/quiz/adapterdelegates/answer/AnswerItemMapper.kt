/*
 * Turns domain quiz answers into AnswerItem entries, one per answer in the same order, using name
 * and iconMobile.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.answer

import ru.telbevia.domain.models.domain.quiz.Quiz

class AnswerItemMapper {
    fun map(model: Quiz.QuizQuestion.QuizAnswer) = AnswerItem(model.id, model.name, model.iconMobile)
    fun mapList(list: List<Quiz.QuizQuestion.QuizAnswer>) = list.map { map(it) }
}
