/*
 * UiAction carrying the Long id of the answer being replied to and its AnswerType.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.presentation.AnswerType

data class OnAnswerReplyClick(
    val answerId: Long,
    val answerType: AnswerType,
) : UiAction()
