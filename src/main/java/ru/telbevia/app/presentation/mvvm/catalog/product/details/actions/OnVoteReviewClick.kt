/*
 * UiAction with a comment id, a Byte rate and an EventValue.QAFrom origin.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.analytic.properties.EventValue

data class OnVoteReviewClick(
    val commentId: Long,
    val rate: Byte,
    val from: EventValue.QAFrom
) : UiAction()
